/*
 * Models step data shown on several screens as one sealed type. Each variant maps its own source
 * onto steps and carries the user's Me profile. The shared calculateDistance and calculateCalories
 * use only steps, plus me's weight and gender, so they behave the same on every variant.
 */
package app.walk

import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import app.model.GenderKey
import dto.CampaignItem
import dto.DailyStepCount
import dto.Me
import dto.Rally

sealed class FitnessData {

    abstract val steps: Int

    abstract val me: Me

    data class StepHistoryFitnessData(
            val stepAverageCount: Int,
            override val me: Me,
            val title: String,
            val chartRangeType: ChartRangeType
    ) : FitnessData(), CampaignItem {
        override val steps: Int
            get() = stepAverageCount

        companion object {
            /**
             * Each variant's REQUIRED_FLAGS bitwise-ORs the constants of the dto types it holds;
             * here that is only Me.
             */
            @JvmField
            val REQUIRED_FLAGS = Me.SCHEMA_VERSION
        }
    }

    data class MyPageFitnessData(
            val weeklyStepAverageCount: Int,
            val lastWeeklyStepAverageCount: Int,
            override val me: Me
    ) : FitnessData(), CampaignItem {
        override val steps: Int
            get() = weeklyStepAverageCount

        companion object {

            @JvmField
            val REQUIRED_FLAGS = Me.SCHEMA_VERSION
        }
    }

    data class StepCountFitnessData(
            val stepCount: DailyStepCount,
            override val me: Me,
            val chartRangeType: ChartRangeType
    ) : FitnessData(), CampaignItem {
        override val steps: Int
            get() = stepCount.count

        companion object {
            @JvmField
            val REQUIRED_FLAGS = Me.SCHEMA_VERSION or DailyStepCount.SIZE
        }
    }

    data class RallyFitnessData(
            val stepCount: DailyStepCount,
            val rally: Rally?,
            override val me: Me,
            val lastStepCount: Int,
            val stepToGoal: Int,
            val lastStepToGoal: Int
    ) : FitnessData(), CampaignItem {
        override val steps: Int
            get() = stepCount.count

        companion object {
            @JvmField
            val REQUIRED_FLAGS = Me.SCHEMA_VERSION or Rally.SIZE or DailyStepCount.SIZE
        }
    }

    /**
     * Steps times 0.67, truncated toward zero; 10,000 steps gives 6700.
     */
    fun calculateDistance() = steps.times(0.67).toLong()

    fun calculateCalories(): Long {
        val distanceKm = steps.times(0.67).times(0.001)
        // A missing weight falls back to 65 for Male and 50 otherwise; any fractional weight is
        // truncated by toLong below.
        val weightKg: Number = me.weight
                ?: if (me.gender == GenderKey.Male) 65 else 50
        val consumptionKcalPerHourPerKg = 3.1500000000000004
        val averageSpeedKmPerHour = 4

        // Kilometres divided by 4 km/h gives hours, which are then multiplied by the rate and the
        // weight. For 10,000 steps at 65: 6.7 / 4 * 3.15 * 65 ≈ 342.96, truncated to 342.
        return distanceKm.div(averageSpeedKmPerHour)
                .times(consumptionKcalPerHourPerKg)
                .times(weightKg.toLong()).toLong()
    }

}
