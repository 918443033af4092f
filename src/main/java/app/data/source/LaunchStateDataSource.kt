package app.data.source

import jp.sytatro.walk.template.core.domain.value.LaunchState

/**
 * Launch state and saved deep link. Unlike most sources here, this one has no network check.
 */
interface LaunchStateDataSource {
    suspend fun loadDeepLink(): String

    suspend fun clearDeepLink()

    suspend fun loadLaunchState(): LaunchState

    suspend fun saveLaunchState(launchState: LaunchState)

    suspend fun saveDeepLink(deepLink: String)
}
