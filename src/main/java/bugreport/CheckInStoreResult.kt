/*
 * Models the result of each step of a check-in diagnosis. Every step shares a status, a title and
 * an optional error message, and CheckInBugReports formats them. Location and store lookups also
 * carry their own data.
 */
package bugreport

import dto.CampaignItem
import dto.RewardSpot

sealed class CheckInStoreResult : CampaignItem {
    abstract val checkInBugStatus: CheckInBugStatus
    abstract val title: String
    abstract val errorMessage: String?

    data class SystemPermission(
            override val checkInBugStatus: CheckInBugStatus,
            override val title: String,
            override val errorMessage: String? = null
    ) : CheckInStoreResult()


    /**
     * Coordinates default to null, so failed lookups can omit them.
     */
    data class GetLocation(
            override val checkInBugStatus: CheckInBugStatus,
            override val title: String,
            override val errorMessage: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null
    ) : CheckInStoreResult()


    data class GetCheckInStore(
            override val checkInBugStatus: CheckInBugStatus,
            override val title: String,
            override val errorMessage: String? = null,
            val storeSpots: List<RewardSpot>
    ) : CheckInStoreResult()
}
