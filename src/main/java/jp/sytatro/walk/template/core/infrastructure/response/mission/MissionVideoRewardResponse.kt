/*
 * Holds the video-ad flags from a mission response and maps them to a MissionVideoReward, carrying
 * hasVideoAd over as hasVideoReward.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionVideoReward

@JsonClass(generateAdapter = true)
data class MissionVideoRewardResponse(
    @Json(name = "has_video_ad")
    val hasVideoAd: Boolean,
    @Json(name = "viewed")
    val viewed: Boolean?,
) {
    /**
     * Only viewed can be null here; hasVideoAd is always present.
     */
    fun toEntity(): MissionVideoReward {
        return MissionVideoReward(
            hasVideoReward = hasVideoAd,
            // A missing flag counts as already viewed
            isVideoViewed = viewed ?: true,
        )
    }
}
