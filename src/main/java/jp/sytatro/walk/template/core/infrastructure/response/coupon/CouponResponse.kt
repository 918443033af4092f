package jp.sytatro.walk.template.core.infrastructure.response.coupon

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Coupon
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import app.model.CodeType
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CouponResponse(

    @Json(name = "id")
    val id: Long,

    @Json(name = "description")
    val description: String,

    @Json(name = "banner_image")
    val bannerImage: ThumbnailImageResponse,

    @Json(name = "one_time")
    val oneTime: Boolean,

    @Json(name = "terms_of_use")
    val termsOfUse: String,

    @Json(name = "usable_period")
    val usablePeriod: UsablePeriodResponse,

    @Json(name = "used_at")
    val usedAt: String?,

    @Json(name = "active_duration")
    val activeDuration: Long?,

    @Json(name = "count_down")
    val countDown: CountDownResponse?,

    @Json(name = "reward")
    val reward: RewardResponse,

    @Json(name = "reward_type")
    val rewardType: String

) {

  /**
   * Arguments are positional, so they must follow Coupon's parameter order. Each timestamp string
   * goes through ZonedDateTime.parse, which needs ISO-8601 text and throws on malformed text. Null
   * timestamps, including a missing count_down, become null rather than failing.
   */
  fun toEntity(context: Context): Coupon = Coupon(
      id,
      description,
      bannerImage.getImageByDpi(context),
      oneTime,
      termsOfUse,
      usablePeriod.startsAt?.let { ZonedDateTime.parse(it) },
      usablePeriod.endsAt?.let { ZonedDateTime.parse(it) },
      usedAt?.let { ZonedDateTime.parse(it) },
      activeDuration,
      countDown?.currentTime?.let { ZonedDateTime.parse(it) },
      countDown?.expiresAt?.let { ZonedDateTime.parse(it) },
      CodeType.fromId(rewardType),
      reward.toEntity(context)
  )
}
