package app.data.source

import dto.UserLog

/**
 * Posts user logs, with the inherited network check.
 */
interface BulkDataSource : NetworkConnectivity {
    suspend fun postUserLogs(userLogs: List<UserLog>)
}
