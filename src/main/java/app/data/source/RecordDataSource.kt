package app.data.source

import app.model.AchieveScreen
import app.model.HomeScreen
import dto.Achievement
import dto.ActiveRally
import dto.CampaignRallyCheckPointImpression
import dto.CampaignRallyList
import dto.CheckActiveRally
import dto.CheckPoint
import dto.Rally
import dto.RallyCategoryList
import dto.RallyDetail
import dto.RallyListPage
import kotlinx.coroutines.flow.Flow

/**
 * Step rallies and campaign rallies, stored locally and on the server, with the inherited network
 * check.
 */
interface RecordDataSource : NetworkConnectivity {
    suspend fun backupRecords(): Rally

    suspend fun clearRecords(): CheckActiveRally

    suspend fun countRecords(): CampaignRallyList

    suspend fun deleteRecord(id: Long): Rally

    suspend fun exportRecords(): Flow<List<ActiveRally>>

    suspend fun loadLatestRecord(): Rally

    suspend fun loadRecordPage(id: Long, count: Int): RallyListPage

    suspend fun loadRecordsInRange(start: Long, end: Long, achieveScreen: AchieveScreen): CampaignRallyCheckPointImpression

    suspend fun loadSegment(id: Long): Flow<List<Rally>>

    suspend fun loadWorkouts(): Rally

    suspend fun markRecordRead(id: Long): RallyDetail

    suspend fun saveAchievement(achievement: Achievement)

    suspend fun saveSegment(id: Long, homeScreen: HomeScreen)

    suspend fun saveWorkout(checkPoint: CheckPoint): Flow<Achievement>

    suspend fun syncRecords(): RallyCategoryList
}
