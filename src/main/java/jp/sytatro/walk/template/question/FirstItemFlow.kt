/*
 * Turns a flow of lists into a flow of their first elements by wrapping the downstream collector
 * in FirstItemCollector.
 */
package jp.sytatro.walk.template.question

import dto.Me
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstItemFlow(
    private val upstream: Flow<List<Me>>
) : Flow<Me> {
    override suspend fun collect(collector: FlowCollector<Me>) {
        upstream.collect(FirstItemCollector(collector))
    }

}
