package app.account

import app.schema.MeSchema
import dto.MeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing runs until collected, and each collect re-collects the source flow.
 */
internal class IdListFlow(
    private val flow: Flow<List<MeSchema>>,
) : Flow<List<MeDto>> {
    override suspend fun collect(collector: FlowCollector<List<MeDto>>) {
        flow.collect(IdListCollector(collector))
    }
}
