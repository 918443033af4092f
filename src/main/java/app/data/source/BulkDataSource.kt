package app.data.source

import dto.UserLog

/**
 * Bulk save with the inherited network check.
 */
interface BulkDataSource : NetworkConnectivity {
    suspend fun saveAll(list: List<UserLog>)
}
