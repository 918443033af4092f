package app.data.source

import dto.CpeEventStatus
import dto.CpeServerStatus

/**
 * Attribution (CPE) events and the flags that say which are still to be logged, with the
 * inherited network check.
 */
interface UserDataSource : NetworkConnectivity {
    suspend fun loadCurrentUser(): CpeEventStatus

    suspend fun loadUserByName(name: String)

    suspend fun saveCpeServerStatus(status: CpeServerStatus)
}
