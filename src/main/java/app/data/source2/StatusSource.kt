package app.data.source2

import app.schema.MeSchema
import kotlinx.coroutines.flow.Flow

interface StatusSource {

    fun getStatusFlow(): Flow<List<MeSchema>>

    suspend fun fetchInitial()

    suspend fun update(status: MeSchema)

    suspend fun updateAll(collection: Array<MeSchema>): Int

    // Falls back to fetching and updating when nothing was changed by updateAll
    suspend fun remove(status: MeSchema) {
        // A non-zero count means updateAll applied the status, so the fetch and the second update
        // are skipped.
        if (updateAll(arrayOf(status)) != 0) {
            return
        }
        fetchInitial()
        update(status)
    }
}
