/*
 * Models the coupon and mile check-in rewards as a sealed hierarchy, so callers can turn any
 * decoded reward into a Reward2 through the shared toEntity and check the two subclasses
 * exhaustively. Each data class is decoded from snake_case JSON keys by a Moshi-generated adapter.
 * Its toEntity then passes the fields positionally into Reward2.Coupon or Reward2.Mile, turning
 * the type string into a RewardType and resolving each thumbnail response through getImageByDpi
 * with the Android Context.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Reward2
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import app.model.RewardType

/**
 * Each subclass is one reward kind and converts itself to the matching Reward2 entity.
 */
sealed class CheckedInRewardResponse {
    /**
     * Raw reward type string from the JSON; each subclass fills it from its "type" key and
     * toEntity hands it to RewardType.fromValue.
     */
    abstract val type: String

    /**
     * Codegen builds the adapter for this class; a non-null constructor property must be present
     * and non-null in the JSON, so only navigation may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class CheckedInCouponRewardResponse(
        @Json(name = "type") override val type: String,
        @Json(name = "coupon_id") val couponId: Long,
        @Json(name = "check_in_animation_url") val checkInAnimationUrl: String,
        @Json(name = "banner_image") val bannerImage: ThumbnailImageResponse,
        @Json(name = "description") val description: String,
        @Json(name = "navigation") val navigation: WalkNavigationResponse?,
    ) : CheckedInRewardResponse() {
        /**
         * Arguments go in positionally, so their order must follow Reward2.Coupon's parameters; a
         * null navigation stays null instead of being converted.
         */
        override fun toEntity(context: Context): Reward2.Coupon =
            Reward2.Coupon(
                RewardType.fromValue(type),
                couponId,
                checkInAnimationUrl,
                bannerImage.getImageByDpi(context),
                description,
                navigation?.toEntity(),
            )
    }

    @JsonClass(generateAdapter = true)
    data class CheckedInMileRewardResponse(
        @Json(name = "type") override val type: String,
        @Json(name = "acquired") val acquired: Int,
        @Json(name = "acquired_image") val acquiredImage: ThumbnailImageResponse,
        @Json(name = "check_in_animation_url") val checkInAnimationUrl: String,
        @Json(name = "total") val total: Int,
    ) : CheckedInRewardResponse() {
        /**
         * Also positional: here the image comes before the animation URL, the reverse of the
         * coupon, so the order must follow Reward2.Mile's parameters.
         */
        override fun toEntity(context: Context): Reward2.Mile =
            Reward2.Mile(
                RewardType.fromValue(type),
                acquired,
                acquiredImage.getImageByDpi(context),
                checkInAnimationUrl,
                total,
            )
    }

    /**
     * The Context is used only to resolve thumbnail images, but every caller must supply one.
     */
    abstract fun toEntity(context: Context): Reward2
}
