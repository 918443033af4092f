/*
 * Holds one check-in spot that carries a reward, as parsed from JSON by the matching JsonAdapter,
 * and maps it to a RewardSpot for the app layer. toEntity converts the nested reward first, then
 * picks the RewardSpot subtype from the kind of reward entity it gets back.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.RewardType
import dto.Reward5
import dto.RewardSpot

@JsonClass(generateAdapter = true)
data class CheckInSpotWithRewardResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "distance")
    val distance: Int,
    @Json(name = "address")
    val address: String,
    @Json(name = "icon_image")
    val iconImage: CheckInSpotIconImageResponse,
    @Json(name = "reward_type")
    val rewardType: String,
    @Json(name = "reward")
    val reward: CheckInRewardResponse,
    @Json(name = "double_miles")
    val doubleMiles: Boolean,
) {
    /**
     * context is needed only to choose the icon image through getImageByDpi. The reward_type
     * string is converted separately with RewardType.fromValue and is not used to choose the
     * branch.
     */
    fun toEntity(context: Context): RewardSpot {
        val rewardEntity = reward.toEntity()
        // This when has no else branch, which Kotlin allows only if Mile and Coupon cover every
        // Reward5. A new Reward5 subtype needs its own branch here. rewardEntity is a val, so each
        // branch can pass it already narrowed to its subtype.
        return when (rewardEntity) {
            is Reward5.Mile -> {
                RewardSpot.Mile(
                    id = id,
                    name = name,
                    distance = distance,
                    address = address,
                    iconImage = iconImage.getImageByDpi(context = context),
                    rewardType = RewardType.fromValue(rewardType),
                    reward = rewardEntity,
                    doubleMiles = doubleMiles,
                )
            }

            is Reward5.Coupon -> {
                // The fields match the Mile branch exactly; only the type of reward differs.
                RewardSpot.Coupon(
                    id = id,
                    name = name,
                    distance = distance,
                    address = address,
                    iconImage = iconImage.getImageByDpi(context = context),
                    rewardType = RewardType.fromValue(rewardType),
                    reward = rewardEntity,
                    doubleMiles = doubleMiles,
                )
            }
        }
    }
}
