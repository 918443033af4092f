/*
 * Collector adapter that converts each emitted MeSchema list to Me DTOs, in order, and emits the
 * converted list downstream.
 */
package app.account

import app.schema.MeSchema
import dto.Me
import kotlinx.coroutines.flow.FlowCollector

internal class IdListCollector(
    private val collector: FlowCollector<List<Me>>,
) : FlowCollector<List<MeSchema>> {
    override suspend fun emit(value: List<MeSchema>) {
        collector.emit(value.map { it.toMeDto() })
    }
}
