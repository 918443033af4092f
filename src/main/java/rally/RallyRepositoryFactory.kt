/*
 * Dagger module that builds two data sources: RallyRepository, exposed as RecordDataSource, and
 * StepRepository, exposed as ChartDataSource. Both are given the Context and the LocalStepCountDao
 * and StepCountDao bindings, so with one binding per type the two repositories work on the same
 * step-count DAOs. The providers carry no scope annotation, so Dagger builds a new repository each
 * time one is requested.
 */
package rally

import android.content.Context
import app.walk.api.WalkErrorParser
import app.data.source2.ActiveRallyDao
import app.data.source2.CampaignRallyGoalDao
import app.data.source2.RallyProgressDao
import app.data.source2.CampaignRallyGoalRewardMileDao
import app.data.source2.CampaignRallyGoalDao2
import app.data.source2.CheckPointDao
import app.data.source2.RallyProgressDao2
import app.data.source2.LocalStepCountDao
import app.data.source2.RallyDao
import app.data.source2.RallyPointDao
import app.data.source2.StepCountDao
import app.data.source.ChartDataSource
import app.data.source.RecordDataSource
import app.network.ApiServiceCaller
import app.account.RallyRepository
import app.account.StepRepository
import dagger.Module
import dagger.Provides

@Module
class RallyRepositoryFactory {
    /**
     * Dagger matches parameters by type, not by name, and several names differ from their types:
     * checkPointNotificationDao is a RallyProgressDao2, campaignRallyResourceDao is a
     * CampaignRallyGoalDao2, and campaignRallyGoalRewardCouponDao is a RallyProgressDao.
     */
    @Provides
    fun createRallyRepository(
        context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser,
        activeRallyDao: ActiveRallyDao,
        rallyDao: RallyDao,
        checkPointDao: CheckPointDao,
        rallyPointDao: RallyPointDao,
        localStepCountDao: LocalStepCountDao,
        stepCountDao: StepCountDao,
        checkPointNotificationDao: RallyProgressDao2,
        campaignRallyResourceDao: CampaignRallyGoalDao2,
        campaignRallyGoalDao: CampaignRallyGoalDao,
        campaignRallyGoalRewardMileDao: CampaignRallyGoalRewardMileDao,
        campaignRallyGoalRewardCouponDao: RallyProgressDao
    ): RecordDataSource {
        // Arguments are positional and must follow RallyRepository's constructor order; the return
        // type hides the concrete class from consumers.
        return RallyRepository(
            context,
            client,
            errorConverter,
            activeRallyDao,
            rallyDao,
            checkPointDao,
            rallyPointDao,
            localStepCountDao,
            stepCountDao,
            checkPointNotificationDao,
            campaignRallyResourceDao,
            campaignRallyGoalDao,
            campaignRallyGoalRewardMileDao,
            campaignRallyGoalRewardCouponDao
        )
    }

    /**
     * Provides the ChartDataSource, which needs only the Context and the two step-count DAOs.
     */
    @Provides
    fun createLocalStepRepository(
        context: Context,
        localStepCountDao: LocalStepCountDao,
        stepCountDao: StepCountDao
    ): ChartDataSource {
        return StepRepository(
            context,
            localStepCountDao,
            stepCountDao
        )
    }
}
