package app.data.source

/**
 * Remembers when background location was last asked for. It has no network check.
 */
interface SyncDataSource {
    suspend fun saveBackgroundLocationRequestDate()

    suspend fun shouldRequestBackgroundLocation(): Boolean
}
