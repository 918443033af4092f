/*
 * Combines the logging flags in appsFlyerStatus with the server retry flags. It derives the rally
 * name and eligibility from them. Its methods return modified copies and never mutate, so callers
 * must keep the returned value.
 */
package dto

data class CpeEventStatus(
    val appsFlyerStatus: CpeAppsFlyerStatus,
    val serverStatus: CpeServerStatus
) {
    companion object {
        fun create(appsFlyerStatus: CpeAppsFlyerStatus, serverStatus: CpeServerStatus): CpeEventStatus {
            return CpeEventStatus(
                appsFlyerStatus = appsFlyerStatus,
                serverStatus = serverStatus
            )
        }
    }

    /**
     * Any status without the first-event flag is named the seventh rally, including one where
     * neither log flag is set.
     */
    val rallyName
        get() = if (appsFlyerStatus.shouldLogFirstEvent) {
            "first_rally"
        } else {
            "seventh_rally"
        }

    val isAppsFlyerEligible
        get() = appsFlyerStatus.shouldLogFirstEvent || appsFlyerStatus.shouldLogSeventhEvent

    val isServerRetryNeeded
        get() = serverStatus.shouldRetryFirstEvent || serverStatus.shouldRetrySeventhEvent

    /**
     * Marks for retry the server event matching the event being logged. For example, with
     * shouldLogFirstEvent true, only shouldRetryFirstEvent becomes true and the other flag keeps
     * its value.
     */
    fun switchRetryTarget(): CpeEventStatus {
        return if (appsFlyerStatus.shouldLogFirstEvent) {
            copy(serverStatus = serverStatus.copy(shouldRetryFirstEvent = true))
        } else {
            copy(serverStatus = serverStatus.copy(shouldRetrySeventhEvent = true))
        }
    }

    /**
     * Clears both retry flags in the copy, so isServerRetryNeeded is false on the result.
     */
    fun resetServerStatus(): CpeEventStatus {
        return copy(serverStatus = serverStatus.copy(
            shouldRetryFirstEvent = false,
            shouldRetrySeventhEvent = false
        ))
    }
}
