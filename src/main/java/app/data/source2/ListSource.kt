package app.data.source2

import app.schema.NotificationEntrySpotSchema
import kotlinx.coroutines.flow.Flow

interface ListSource {

    fun observe(requestIds: List<String>): Flow<List<NotificationEntrySpotSchema>>

    suspend fun insert(models: List<NotificationEntrySpotSchema>)

    /**
     * delete() always runs before insert(), even when models is empty.
     */
    suspend fun save(models: List<NotificationEntrySpotSchema>) {
        delete()
        insert(models)
    }

    suspend fun delete()
}
