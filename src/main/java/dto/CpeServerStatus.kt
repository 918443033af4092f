/*
 * Holds two independent flags that record which server events, first or seventh, still need a
 * retry.
 */
package dto

data class CpeServerStatus(
    val shouldRetryFirstEvent: Boolean,
    val shouldRetrySeventhEvent: Boolean
) {
    companion object {
        fun create(shouldRetryFirstEvent: Boolean, shouldRetrySeventhEvent: Boolean): CpeServerStatus {
            return CpeServerStatus(
                shouldRetryFirstEvent = shouldRetryFirstEvent,
                shouldRetrySeventhEvent = shouldRetrySeventhEvent
            )
        }
    }
}
