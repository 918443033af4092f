package app.account

import app.walk.api.WalkApi
import java.util.TimeZone

class TimeZoneIdCoroutine() {
    /**
     * The device's default time zone is read again on every invocation.
     */
    suspend operator fun invoke(walkApi: WalkApi) =
        walkApi.getRally(
            timeZoneId = TimeZone.getDefault().id
        )
}
