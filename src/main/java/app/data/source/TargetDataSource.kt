package app.data.source

import dto.MissionDetail
import dto.MissionImpression
import dto.Missions

/**
 * Missions: the list, a mission's detail, answers and impressions, with the inherited network
 * check.
 */
interface TargetDataSource : NetworkConnectivity {
    suspend fun fetchMissionDetail(missionId: Long): MissionDetail

    suspend fun fetchCampaignMissions(page: Int): Missions

    suspend fun recordMissionImpression(missionId: Long): MissionImpression

    suspend fun postMissionAnswers(missionId: Long, answers: List<Long>): MissionDetail
}
