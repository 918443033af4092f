/*
 * Collector adapter that maps each emitted UnreadCountSchema list to UnreadCount entities with
 * toEntity, keeping their order, and emits the result downstream.
 */
package app.account

import app.model.UnreadCount
import app.schema.UnreadCountSchema
import kotlinx.coroutines.flow.FlowCollector

internal class ItemListCollector(
    private val collector: FlowCollector<List<UnreadCount>>,
) : FlowCollector<List<UnreadCountSchema>> {
    override suspend fun emit(value: List<UnreadCountSchema>) {
        collector.emit(value.map { it.toEntity() })
    }
}
