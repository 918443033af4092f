package app.data.source

import dto.ZalleTixStatus

/**
 * The health-check agreement (ZalleTix) and the store membership, with the inherited network
 * check.
 */
interface SessionDataSource : NetworkConnectivity {
    suspend fun postHealthCheckAgreement()

    suspend fun getZalleTixStatus(): ZalleTixStatus

    suspend fun registerStoreMembership()

    suspend fun deleteHealthCheckAgreement()
}
