/*
 * Suspend function object asking WalkApi for application info with the literal "android", the app
 * config's version name and the constructor flag.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.account.ApplicationInfoResponse
import retrofit2.Response

internal class AndroidFetchAction(
    private val repository: AppRepository,
    private val flag: Boolean,
) : suspend (WalkApi) -> Response<ApplicationInfoResponse> {
    /**
     * The version name is read on each invocation, not at construction.
     */
    override suspend fun invoke(api: WalkApi) =
        api.getApplicationInfo(
            "android",
            repository.appConfig.versionName,
            flag,
        )
}
