/*
 * Filters a flow of lists so empty lists never reach the collector, by wrapping it in
 * NonEmptyCollector.
 */
package jp.sytatro.walk.template.question

import dto.Me
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFlow(
    private val flow: Flow<List<Me>>
) : Flow<List<Me>> {
    override suspend fun collect(collector: FlowCollector<List<Me>>) {
        flow.collect(NonEmptyCollector(collector))
    }

}
