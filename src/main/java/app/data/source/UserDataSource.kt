package app.data.source

import dto.CpeEventStatus
import dto.CpeServerStatus

/**
 * Attribution (CPE) events and the flags that say which are still to be logged, with the
 * inherited network check.
 */
interface UserDataSource : NetworkConnectivity {
    suspend fun loadCpeEventStatus(): CpeEventStatus

    suspend fun postCpeEvent(condition: String)

    suspend fun saveCpeServerStatus(status: CpeServerStatus)
}
