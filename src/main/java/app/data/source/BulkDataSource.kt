package app.data.source

/**
 * Bulk save with the inherited network check.
 */
interface BulkDataSource : NetworkConnectivity {
    suspend fun saveAll(list: List<Any>)
}
