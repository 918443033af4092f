/*
 * Maps a campaign mission JSON record onto the Mission DTO. Image URLs are picked through
 * getImageByDpi with the caller's Context, and code strings are turned into DisplayMode,
 * RewardType2 and SurveyType values. Nullable nested responses stay null in the result.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import android.content.Context
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import app.model.DisplayMode
import app.model.RewardType2
import app.model.SurveyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Mission

@JsonClass(generateAdapter = true)
data class CampaignMissionResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "title_image")
    val titleImage: ThumbnailImageResponse?,
    @Json(name = "title_format")
    val titleFormat: String,
    @Json(name = "id")
    val id: Long,
    @Json(name = "task_type")
    val taskType: String,
    @Json(name = "thumbnail_image")
    val thumbnailImage: ThumbnailImageResponse,
    @Json(name = "available_period")
    val availablePeriod: MissionListAvailablePeriodResponse?,
    @Json(name = "submission")
    val submission: SubmissionResponse?,
    @Json(name = "reward")
    val reward: MissionRewardResponse?,
    @Json(name = "reward_type")
    val rewardType: String
) {
    /**
     * thumbnailImage is required and always converted. titleImage, availablePeriod, submission and
     * reward are converted only when present. The Context is needed for every call, because
     * thumbnail conversion depends on it even when the title image is absent.
     */
    fun toEntity(context: Context): Mission {
        return Mission(
            id = this.id,
            title = this.title,
            titleImageUrl = titleImage?.getImageByDpi(context),
            titleFormat = DisplayMode.fromId(titleFormat),
            thumbnailImageUrl = this.thumbnailImage.getImageByDpi(context),
            availablePeriod = this.availablePeriod?.toEntity(),
            submission = this.submission?.toEntity(),
            reward = this.reward?.toEntity(),
            rewardType = RewardType2.fromValue(this.rewardType),
            taskType = SurveyType.fromId(this.taskType)
        )
    }
}
