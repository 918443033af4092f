package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Me
import app.model.GenderKey
import app.model.UserStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Account user as sent in JSON. The nullable fields may be absent or null. The others are required
 * by UserJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Int,
    @Json(name = "sex") val sex: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "weight") val weight: Double?,
    @Json(name = "total_points") val totalPoints: Int,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "registration_status") val registrationStatus: String,
    @Json(name = "tid") val tId: String,
    @Json(name = "t_card_flag") val tCardFrag: Boolean,
    @Json(name = "apple_prime_subscription") val applePrimeSubscription: UserPrimeSubscriptionResponse?,
    @Json(name = "google_prime_subscription") val googlePrimeSubscription: UserPrimeSubscriptionResponse?,
    @Json(name = "group") val group: Int,
) {
    /**
     * isNetTMember is the inverse of t_card_flag, so a true flag gives false. isPremium
     * is true when either store's subscription object is present, whatever its trial or expiry. A
     * birthday that is not an ISO date such as 1990-04-01 makes LocalDate.parse throw. height
     * is always null here.
     */
    fun toEntity(referralCode: String, videoAds: VideoAdsResponse, bannerAds: BannerAdsResponse): Me =
        Me(
            id = id,
            birthday = birthday?.let { LocalDate.parse(it) },
            height = null,
            weight = weight,
            gender = GenderKey.fromValue(sex),
            totalPoints = totalPoints,
            createdAt = ZonedDateTime.parse(createdAt),
            registrationStatus = UserStatus.fromId(registrationStatus),
            tId = tId,
            isNetTMember = !tCardFrag,
            isPremium = applePrimeSubscription != null || googlePrimeSubscription != null,
            referralCode = referralCode,
            isVideoRewardAvailable = videoAds.available,
            isHomeVideoViewed = videoAds.dailyVideoViewed,
            homeVideoGroup = group,
            isBannerAdsAvailable = bannerAds.available,
        )
}
