/*
 * Converts each emitted list of active rally rows into ActiveRally domain objects, one for one and
 * in order. A private collector wraps the downstream collector on each collect.
 */
package app.account

import app.schema.ActiveRallySchema
import dto.ActiveRally
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RallyItemMappingFlow(
    private val input: Flow<List<ActiveRallySchema>>,
) : Flow<List<ActiveRally>> {

    override suspend fun collect(collector: FlowCollector<List<ActiveRally>>) {
        input.collect(RallyItemMappingCollector(collector))
    }

    private class RallyItemMappingCollector(
        private val collector: FlowCollector<List<ActiveRally>>
    ) : FlowCollector<List<ActiveRallySchema>> {

        override suspend fun emit(value: List<ActiveRallySchema>) {
            // An empty input list is forwarded as an empty list, not skipped.
            collector.emit(value.map { it.toDomain() })
        }
    }
}
