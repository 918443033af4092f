package app.data.source

import dto.ZalleTixStatus

/**
 * The health-check agreement (ZalleTix) and the store membership, with the inherited network
 * check.
 */
interface SessionDataSource : NetworkConnectivity {
    suspend fun endSession()

    suspend fun pauseSession(): ZalleTixStatus

    suspend fun resumeSession()

    suspend fun startSession()
}
