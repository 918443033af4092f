package app.account

import app.walk.api.WalkApi

internal class AndroidFetchAction(
    private val repository: AppRepository,
    private val flag: Boolean,
) {
    /**
     * Platform is fixed to android; the version name is read at every call.
     */
    suspend operator fun invoke(api: WalkApi) =
        api.getApplicationInfo(
            "android",
            repository.appConfig.getVersionName(),
            flag,
        )
}
