package content

import dto.CheckInSpot
import dto.RewardSpot

/**
 * One row of the check-in list: a spot to check in at, a spot checked in at today, a nearby store,
 * or the message shown when a section has none.
 */
sealed class CheckInListItem {

    /**
     * A spot the user can check in at, with the reward it gives.
     */
    sealed class Spot : CheckInListItem() {
        abstract val spot: RewardSpot

        val id: Long
            get() = spot.id

        data class Mile(val mile: RewardSpot.Mile) : Spot() {
            override val spot: RewardSpot
                get() = mile
        }

        data class Coupon(val coupon: RewardSpot.Coupon) : Spot() {
            override val spot: RewardSpot
                get() = coupon
        }
    }

    data class SpotMessage(val message: String) : CheckInListItem()

    /**
     * A spot the user has checked in at.
     */
    data class Promotion(val spot: CheckInSpot) : CheckInListItem()

    /**
     * A store near the user.
     */
    data class Service(val spot: CheckInSpot) : CheckInListItem()

    data class ServiceMessage(val message: String) : CheckInListItem()
}
