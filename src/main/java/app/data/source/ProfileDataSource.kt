package app.data.source

import dto.CompleteVideoRewardEntity
import dto.StartVideoRewardEntity

/**
 * Video rewards: starting, completing and cancelling them, and the flags that say one was
 * watched, with the inherited network check.
 */
interface ProfileDataSource : NetworkConnectivity {
    suspend fun loadHomeVideoRewardWatched(): Boolean

    suspend fun startVideoReward(missionId: Long): StartVideoRewardEntity

    suspend fun saveMissionVideoRewardWatched()

    suspend fun saveHomeVideoRewardWatched()

    suspend fun startDailyVideoReward(): StartVideoRewardEntity

    suspend fun loadMissionVideoRewardWatched(): Boolean

    suspend fun cancelVideoReward(id: Long)

    suspend fun completeVideoReward(id: Long): CompleteVideoRewardEntity

    suspend fun cancelDailyVideoReward(id: Long)

    suspend fun completeDailyVideoReward(id: Long): CompleteVideoRewardEntity
}
