package app.account

import app.schema.ActiveRallySchema
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RallyItemMappingFlow(
    private val input: Flow<List<ActiveRallySchema>>,
) : Flow<List<Sheet>> {

    override suspend fun collect(collector: FlowCollector<List<Sheet>>) {
        input.collect(RallyItemMappingCollector(collector))
    }

    private class RallyItemMappingCollector(
        private val collector: FlowCollector<List<Sheet>>
    ) : FlowCollector<List<ActiveRallySchema>> {

        /**
         * Maps each list element by element. An empty list is forwarded as an empty list rather
         * than skipped.
         */
        override suspend fun emit(value: List<ActiveRallySchema>) {
            collector.emit(value.map { it.toDomain() })
        }
    }
}
