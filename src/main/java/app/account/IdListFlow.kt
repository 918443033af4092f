/*
 * Flow of Me lists over a MeSchema-list flow. Each emission is converted through IdListCollector
 * only while this flow is collected.
 */
package app.account

import app.schema.MeSchema
import dto.Me
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdListFlow(
    private val flow: Flow<List<MeSchema>>,
) : Flow<List<Me>> {
    override suspend fun collect(collector: FlowCollector<List<Me>>) {
        flow.collect(IdListCollector(collector))
    }
}
