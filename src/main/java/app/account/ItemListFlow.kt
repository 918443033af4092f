/*
 * Flow of UnreadCount lists over a flow of schema lists. Collecting it collects the source and
 * converts each emission through ItemListCollector.
 */
package app.account

import app.model.UnreadCount
import app.schema.UnreadCountSchema
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemListFlow(
    private val flow: Flow<List<UnreadCountSchema>>,
) : Flow<List<UnreadCount>> {
    override suspend fun collect(collector: FlowCollector<List<UnreadCount>>) {
        flow.collect(ItemListCollector(collector))
    }
}
