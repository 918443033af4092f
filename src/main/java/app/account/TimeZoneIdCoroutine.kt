/*
 * Requests rally data using the JVM default time zone ID, which is read on each invoke rather than
 * at construction.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyResponse
import retrofit2.Response
import java.util.TimeZone

class TimeZoneIdCoroutine() : suspend (WalkApi) -> Response<RallyResponse> {
    override suspend fun invoke(walkApi: WalkApi) =
        walkApi.getRally(
            timeZone = TimeZone.getDefault().id
        )
}
