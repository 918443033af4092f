package app.data.source

import dto.CompleteVideoRewardEntity
import dto.StartVideoRewardEntity

/**
 * Video rewards: starting, completing and cancelling them, and the flags that say one was
 * watched, with the inherited network check.
 */
interface ProfileDataSource : NetworkConnectivity {
    suspend fun clearProfile(): Boolean

    suspend fun deleteProfile(id: Long): StartVideoRewardEntity

    suspend fun loadPreferences()

    suspend fun loadProfile()

    suspend fun reloadProfile(): StartVideoRewardEntity

    suspend fun refreshProfile(): Boolean

    suspend fun setAge(age: Long)

    suspend fun setGoalId(goalId: Long): CompleteVideoRewardEntity

    suspend fun setHeight(height: Long)

    suspend fun setWeight(weight: Long): CompleteVideoRewardEntity
}
