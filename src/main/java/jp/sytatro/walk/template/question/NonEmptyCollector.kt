/*
 * Forwards each list to the wrapped collector unless it is empty, in which case it is dropped.
 */
package jp.sytatro.walk.template.question

import dto.Me
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(
    private val collector: FlowCollector<List<Me>>
) : FlowCollector<List<Me>> {
    override suspend fun emit(value: List<Me>) {
        if (value.isNotEmpty())
            collector.emit(value)
    }
}
