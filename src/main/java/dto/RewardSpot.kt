/*
 * Models a check-in spot as one of two Parcelize data classes that differ only in the reward they
 * carry: a mile reward or a coupon reward. The shared fields are abstract on the sealed parent, so
 * code can read id, distance or doubleMiles without knowing the kind, and a when over the type
 * covers both cases.
 */
package dto

import android.os.Parcelable
import app.model.RewardType
import kotlinx.parcelize.Parcelize

/**
 * A spot within check-in range, by the kind of reward a check-in there gives.
 */
sealed class RewardSpot : Parcelable {
    abstract val id: Long
    abstract val name: String
    abstract val distance: Int
    abstract val address: String
    abstract val iconImage: String
    abstract val rewardType: RewardType
    abstract val doubleMiles: Boolean

    @Parcelize
    data class Mile(
        override val id: Long,
        override val name: String,
        override val distance: Int,
        override val address: String,
        override val iconImage: String,
        override val rewardType: RewardType,
        val reward: Reward5.Mile,
        override val doubleMiles: Boolean,
    ) : RewardSpot()

    @Parcelize
    data class Coupon(
        override val id: Long,
        override val name: String,
        override val distance: Int,
        override val address: String,
        override val iconImage: String,
        override val rewardType: RewardType,
        val reward: Reward5.Coupon,
        override val doubleMiles: Boolean,
    ) : RewardSpot()
}
