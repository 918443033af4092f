/*
 * All calls suspend. Three of them return Flows: the active rallies, one rally by id and the
 * achievement for a check point. The rest return a single result.
 */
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
    suspend fun updateActiveRally(): Rally

    suspend fun checkActiveRally(): CheckActiveRally

    suspend fun getCampaignRallies(): CampaignRallyList

    /**
     * A campaign rally is selected by id, while selectStepRally takes no argument.
     */
    suspend fun selectCampaignRally(rallyId: Long): Rally

    suspend fun observeActiveRallies(): Flow<List<ActiveRally>>

    suspend fun getRally(): Rally

    /**
     * Rallies are listed by category id and an Int page.
     */
    suspend fun getRallyListPage(categoryId: Long, page: Int): RallyListPage

    /**
     * Check-point impressions take an AchieveScreen, while rally impressions take a HomeScreen.
     */
    suspend fun recordCampaignRallyCheckPointImpression(rallyId: Long, checkPointIndex: Long, screen: AchieveScreen): CampaignRallyCheckPointImpression

    suspend fun observeRally(rallyId: Long): Flow<List<Rally>>

    suspend fun selectStepRally(): Rally

    suspend fun getRallyDetail(rallyId: Long): RallyDetail

    /**
     * Stores the type that observeAchievement emits for a check point.
     */
    suspend fun saveAchievement(achievement: Achievement)

    suspend fun recordCampaignRallyImpression(rallyId: Long, screen: HomeScreen)

    suspend fun observeAchievement(checkPoint: CheckPoint): Flow<Achievement>

    suspend fun getRallyCategories(): RallyCategoryList
}
