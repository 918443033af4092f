/*
 * Maps each emission of rally rows to a list of at most one Rally. The Rally combines the first
 * rally row with the first check point, resource and goal rows, plus the goal's reward read from
 * the repository. The side lists are fixed when the flow is built, so only the rally input changes
 * between emissions. Collecting creates a private collector that does the mapping and forwards the
 * result downstream.
 */
package app.account

import app.schema.CampaignRallyGoalReward
import app.schema.CheckPointSchema
import app.schema.CampaignRallyGoalSchema
import app.schema.CampaignRallyResourceSchema
import app.schema.RallyPointSchema
import app.schema.RallySchema
import dto.Rally
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RallyCheckPointFlow(
    private val input: Flow<List<RallySchema>>,
    private val checkPointSchemas: List<RallyPointSchema>,
    private val resourceSchemas: List<CampaignRallyResourceSchema>,
    private val goalSchemas: List<CampaignRallyGoalSchema>,
    private val repository: RallyRepository,
    private val items: List<CheckPointSchema>,
) : Flow<List<Rally>> {

    override suspend fun collect(collector: FlowCollector<List<Rally>>) {
        input.collect(RallyCheckPointCollector(collector,checkPointSchemas,resourceSchemas,goalSchemas,repository,items))
    }

    private class RallyCheckPointCollector(
        private val collector: FlowCollector<List<Rally>>,
        private val checkPointSchemas: List<RallyPointSchema>,
        private val resourceSchemas: List<CampaignRallyResourceSchema>,
        private val goalSchemas: List<CampaignRallyGoalSchema>,
        private val repository: RallyRepository,
        private val items: List<CheckPointSchema>,
    ) : FlowCollector<List<RallySchema>> {

        override suspend fun emit(value: List<RallySchema>) {
            collector.emit(
                if (value.isEmpty()) emptyList()
                else {
                    // Only the first rally row is used and the others are dropped. Each side row
                    // that is missing is passed to toRally as null.
                    val rallySchema = value.first()
                    val checkPointSchema = checkPointSchemas.firstOrNull()
                    val resourceSchema = resourceSchemas.firstOrNull()
                    val goalSchema = goalSchemas.firstOrNull()
                    // The reward is looked up again on every upstream emission, which means
                    // suspend DAO calls run each time. It is null when there is no goal row.
                    val rewardSchema = goalSchema?.getReward()
                    listOf(
                        rallySchema.toRally(
                            items, checkPointSchema, resourceSchema, goalSchema,
                            rewardSchema
                        )
                    )
                }
            )
        }

        // Mile rewards take precedence; coupon rewards are only looked up when none exist
        private suspend fun CampaignRallyGoalSchema.getReward(): CampaignRallyGoalReward? =
            repository.campaignRallyGoalRewardMileDao.findById(id).ifEmpty {
                // Both lookups use the goal's own id. If this coupon query is empty as well,
                // firstOrNull below yields a null reward.
                repository.campaignRallyGoalRewardCouponDao.findById(id)
            }.firstOrNull()

    }
}
