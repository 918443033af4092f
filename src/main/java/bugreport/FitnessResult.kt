/*
 * Models the result of each step of a fitness diagnosis: system permission, permission,
 * subscription and history reading. Every step has a status, a title and an optional error
 * message.
 */
package bugreport

import dto.CampaignItem
import dto.DailyStepCount

sealed class FitnessResult : CampaignItem {
    abstract val fitnessBugStatus: FitnessBugStatus
    abstract val title: String
    abstract val errorMessage: String?

    data class SystemPermission(
            override val fitnessBugStatus: FitnessBugStatus,
            override val title: String,
            override val errorMessage: String? = null
    ) : FitnessResult()

    /**
     * errorSubMessage holds a second line of error detail beside errorMessage; Subscribe and
     * HistoryData also have it.
     */
    data class Permission(
            override val fitnessBugStatus: FitnessBugStatus,
            override val title: String,
            override val errorMessage: String? = null,
            val errorSubMessage: String? = null
    ) : FitnessResult()

    data class Subscribe(
            override val fitnessBugStatus: FitnessBugStatus,
            override val title: String,
            override val errorMessage: String? = null,
            val errorSubMessage: String? = null
    ) : FitnessResult()

    data class HistoryData(
            override val fitnessBugStatus: FitnessBugStatus,
            override val title: String,
            override val errorMessage: String? = null,
            val errorSubMessage: String? = null,
            val stepCount: DailyStepCount?
    ) : FitnessResult()
}
