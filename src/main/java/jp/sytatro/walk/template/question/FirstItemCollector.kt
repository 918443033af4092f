/*
 * Passes each list emitted upstream to the wrapped collector as just its first element.
 */
package jp.sytatro.walk.template.question

import dto.Me
import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector(
    private val collector: FlowCollector<Me>
) : FlowCollector<List<Me>> {
    override suspend fun emit(value: List<Me>) {
        collector.emit(value.first())
    }
}
