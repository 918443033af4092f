package app.data.source

import dto.MissionDetail
import dto.MissionImpression
import dto.Missions

/**
 * Missions: the list, a mission's detail, answers and impressions, with the inherited network
 * check.
 */
interface TargetDataSource : NetworkConnectivity {
    suspend fun deleteTarget(id: Long): MissionDetail

    suspend fun loadTarget(index: Int): Missions

    suspend fun reachTarget(id: Long): MissionImpression

    suspend fun saveTargets(id: Long, list: List<Long>): MissionDetail
}
