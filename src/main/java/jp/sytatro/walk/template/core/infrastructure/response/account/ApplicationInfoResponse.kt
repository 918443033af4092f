/*
 * Moshi-mapped application info payload that toEntity flattens into one ApplicationInfo. The user
 * entity is built from the user section together with the sibling referral code, video ad and
 * banner ad sections. The Context is handed on to the bonus, in-app message and campaign
 * conversions. campaign_rally is the only section declared nullable, and when it is null
 * campaignResource is null too.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.ApplicationInfo
import jp.sytatro.walk.template.core.infrastructure.response.in_app_message.InAppMessageResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignResourceResponse
import app.model.UpdateStatus

@JsonClass(generateAdapter = true)
data class ApplicationInfoResponse(
    @Json(name = "user")
    val user: User,
    @Json(name = "bonus")
    val bonus: Bonus,
    @Json(name = "client_version_status")
    val clientVersionStatus: String,
    @Json(name = "mission")
    val mission: MissionResponse,
    @Json(name = "in_app_messages")
    val inAppMessages: List<InAppMessageResponse>,
    @Json(name = "campaign_rally")
    val campaignResourceResponse: CampaignResourceResponse?,
    @Json(name = "referral")
    val referral: ReferralResponse,
    @Json(name = "video_ads")
    val videoAds: VideoAdsResponse,
    @Json(name = "banner_ads")
    val bannerAds: BannerAdsResponse,
    @Json(name = "cpe_events")
    val cpeEvents: CpeEventsResponse
) {
    /**
     * clientVersionStatus is resolved through UpdateStatus.fromId, and only availableMissionCount
     * is kept from the mission section.
     */
    fun toEntity(context: Context): ApplicationInfo {
        return ApplicationInfo(
            me = user.toEntity(
                referralCode = referral.code,
                videoAds = videoAds,
                bannerAds = bannerAds
            ),
            bonus = bonus.toEntity(context),
            clientVersionStatus = UpdateStatus.fromId(clientVersionStatus),
            availableMissionCount = mission.availableMissionCount,
            inAppMessages = inAppMessages.map { it.toEntity(context) },
            campaignResource = campaignResourceResponse?.toEntity(context),
            cpeAppsFlyerStatus = cpeEvents.toEntity()
        )
    }
}
