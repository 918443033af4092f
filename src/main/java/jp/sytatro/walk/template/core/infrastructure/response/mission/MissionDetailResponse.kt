/*
 * Maps a mission-detail JSON payload, read through Moshi-generated adapters, into the domain
 * MissionDetail. The top-level toEntity(context) turns string codes into enums through fromId or
 * fromValue, picks image URLs for the device density through getImageByDpi, and hands nested
 * objects to their own toEntity methods. The task and the submission are sealed hierarchies with
 * an enquete variant and a quiz variant each. Each variant converts itself into the matching
 * Question or TaskAnswer subtype.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import android.content.Context
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import app.model.ComparisonOperator
import app.model.DisplayMode
import app.model.RewardType2
import app.model.SurveyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionDetail
import dto.MissionOption
import dto.Question
import dto.TaskAnswer

/**
 * Nullable properties may be absent from the payload. Non-null ones, such as titleFormat, task,
 * bannerImage and videoAd, must be present, or the generated adapter fails while parsing.
 */
@JsonClass(generateAdapter = true)
data class MissionDetailResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "title_image") val titleImage: ThumbnailImageResponse?,
    @Json(name = "title_format") val titleFormat: String,
    @Json(name = "id") val id: Long,
    @Json(name = "description") val description: String,
    @Json(name = "description_for_result") val descriptionForResult: String,
    @Json(name = "banner_image") val bannerImage: ThumbnailImageResponse,
    @Json(name = "customized_banner_image_for_result") val customizedBannerImageForResult: ThumbnailImageResponse?,
    @Json(name = "available_period") val availablePeriod: AvailablePeriodResponse?,
    @Json(name = "navigation") val navigation: WalkNavigationResponse?,
    @Json(name = "task_type") val taskType: String,
    @Json(name = "task") val task: TaskResponse,
    @Json(name = "submission") val submission: SubmissionDetailResponse?,
    @Json(name = "reward") val reward: MissionRewardResponse?,
    @Json(name = "reward_type") val rewardType: String,
    @Json(name = "prior_consent") val priorConsent: PriorConsentResponse?,
    @Json(name = "has_check_bonus") val hasCheckBonus: Boolean?,
    @Json(name = "shareable") val shareable: Boolean,
    @Json(name = "video_ad") val videoAd: MissionVideoRewardResponse
) {
    /**
     * This option entry is used by both the enquete and the quiz task. It is copied field for
     * field into a MissionOption, with no filtering or reordering.
     */
    @JsonClass(generateAdapter = true)
    data class OptionResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "description") val description: String
    ) {
        fun toEntity(): MissionOption = MissionOption(
            id = this.id,
            description = this.description
        )
    }

    /**
     * Each variant converts its own type string with SurveyType.fromId. This happens separately
     * from the top-level taskType, so the two codes are converted independently and are not
     * compared here.
     */
    sealed class TaskResponse {
        abstract val type: String

        abstract fun toEntity(): Question

        /**
         * The count and its operator code are passed on as a pair, with the operator turned into a
         * ComparisonOperator. Nothing here checks selectionCount against options.size.
         */
        data class EnqueteTaskResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "options") val options: List<OptionResponse>,
            @Json(name = "selection_count") val selectionCount: Int,
            @Json(name = "selection_count_operator") val selectionCountOperator: String
        ) : TaskResponse() {
            override fun toEntity() = Question.Enquete(
                taskType = SurveyType.fromId(type),
                options = options.map { it.toEntity() },
                selectionCount = selectionCount,
                selectionCountOperator = ComparisonOperator.fromId(selectionCountOperator)
            )
        }

        /**
         * answerId is passed through unchanged. No check is made that it equals the id of one of
         * the listed options.
         */
        data class QuizTaskResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "options") val options: List<OptionResponse>,
            @Json(name = "answer_id") val answerId: Long
        ) : TaskResponse() {
            override fun toEntity() = Question.Quiz(
                taskType = SurveyType.fromId(type),
                options = options.map { it.toEntity() },
                answerId = answerId
            )
        }
    }

    /**
     * The answer shapes follow the task variants. An enquete answer carries a list of selected
     * ids, while a quiz answer carries a single id plus the correct flag exactly as received.
     * Correctness is not computed here.
     */
    sealed class SubmissionDetailResponse {
        abstract val type: String

        abstract fun toEntity(): TaskAnswer

        data class EnqueteSubmissionResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "selected_option_ids") val selectedOptionIds: List<Long>
        ) : SubmissionDetailResponse() {
            override fun toEntity() = TaskAnswer.EnqueteAnswer(
                taskType = SurveyType.fromId(type),
                selectedOptionIds = selectedOptionIds
            )
        }

        data class QuizSubmissionResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "selected_option_id") val selectedOptionId: Long,
            @Json(name = "correct") val correct: Boolean
        ) : SubmissionDetailResponse() {
            override fun toEntity() = TaskAnswer.QuizAnswer(
                taskType = SurveyType.fromId(type),
                selectedOptionId = selectedOptionId,
                correct = correct
            )
        }
    }

    /**
     * A Context is needed because every image URL is resolved for the current screen density. A
     * missing titleImage or customizedBannerImageForResult gives a null URL, while bannerImage
     * always yields one. An absent hasCheckBonus becomes false. Null availablePeriod, navigation,
     * submission, reward and priorConsent map to null, because toEntity is skipped for them.
     */
    fun toEntity(context: Context): MissionDetail = MissionDetail(
        id = this.id,
        title = this.title,
        titleImageUrl = this.titleImage?.getImageByDpi(context),
        titleFormat = DisplayMode.fromId(this.titleFormat),
        description = this.description,
        descriptionForResult = this.descriptionForResult,
        bannerImageUrl = this.bannerImage.getImageByDpi(context),
        customizedBannerImageForResultUrl = this.customizedBannerImageForResult?.getImageByDpi(context),
        availablePeriod = this.availablePeriod?.toEntity(),
        navigation = this.navigation?.toEntity(),
        taskType = SurveyType.fromId(this.taskType),
        task = this.task.toEntity(),
        submission = this.submission?.toEntity(),
        reward = this.reward?.toEntity(),
        rewardType = RewardType2.fromValue(this.rewardType),
        priorConsent = this.priorConsent?.toEntity(),
        hasCheckBonus = this.hasCheckBonus ?: false,
        isShareable = this.shareable,
        videoReward = this.videoAd.toEntity()
    )
}
