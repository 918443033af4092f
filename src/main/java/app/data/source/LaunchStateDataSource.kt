package app.data.source

import jp.sytatro.walk.template.core.domain.value.LaunchState

/**
 * Launch state and saved deep link. Unlike most sources here, this one has no network check.
 */
interface LaunchStateDataSource {
    suspend fun clearLaunchState(): String

    suspend fun fetchLaunchState()

    suspend fun isFirstLaunch(): LaunchState

    suspend fun saveLaunchState(launchState: LaunchState)

    suspend fun setLaunchFlag(flag: String)
}
