/*
 * Turns the coupon reward shapes read from JSON into CouponDisplay values. Each subclass has its
 * own Moshi adapter for its fields, and its toEntity passes the raw type string through
 * CodeType.fromId before building the matching display; only the image variant needs the context.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import android.content.Context
import app.model.CodeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CouponDisplay
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

/**
 * A coupon's reward, one subclass per code type; each converts itself to the matching CouponDisplay.
 */
sealed class RewardResponse {
    /**
     * Every subclass reads this from the JSON type key, and each toEntity converts it to a
     * CodeType.
     */
    abstract val type: String

    @JsonClass(generateAdapter = true)
    data class JanCodeRewardResponse(
        @Json(name = "type") override val type: String,
        @Json(name = "jan_code") val janCode: String,
        @Json(name = "description") val description: String?,
    ) : RewardResponse() {
        /**
         * The description may be null and is passed through as it is.
         */
        override fun toEntity(context: Context): CouponDisplay.JanCode =
            CouponDisplay.JanCode(CodeType.fromId(type), janCode, description)
    }

    @JsonClass(generateAdapter = true)
    data class FixedUrlRewardResponse(
        @Json(name = "type") override val type: String,
        @Json(name = "url") val url: String,
    ) : RewardResponse() {
        override fun toEntity(context: Context): CouponDisplay.FixedUrl =
            CouponDisplay.FixedUrl(CodeType.fromId(type), url)
    }

    @JsonClass(generateAdapter = true)
    data class UniqueCodeRewardResponse(
        @Json(name = "type") override val type: String,
        @Json(name = "coupon_code") val couponCode: String,
    ) : RewardResponse() {
        override fun toEntity(context: Context): CouponDisplay.UniqueCode =
            CouponDisplay.UniqueCode(CodeType.fromId(type), couponCode)
    }

    @JsonClass(generateAdapter = true)
    data class ImageRewardResponse(
        @Json(name = "type") override val type: String,
        @Json(name = "image") val image: ThumbnailImageResponse,
        @Json(name = "description") val description: String?,
    ) : RewardResponse() {
        /**
         * Unlike the other three, this conversion reads the context, so the display holds one
         * image variant rather than the whole image response.
         */
        override fun toEntity(context: Context): CouponDisplay.CouponImage =
            CouponDisplay.CouponImage(CodeType.fromId(type), image.getImageByDpi(context), description)
    }

    /**
     * The context is only used to pick an image variant through getImageByDpi.
     */
    abstract fun toEntity(context: Context): CouponDisplay
}
