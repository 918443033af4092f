/*
 * Holds one rally sheet as read from JSON, with snake_case keys mapped to properties through
 * @Json, and maps it into a RallyDetail. toEntity needs a Context because every image in the
 * resource block is resolved through getImageByDpi with it. Text, step-count, border and icon
 * colors from that same resource block are copied into each checkpoint. Step and mile images are
 * looked up separately for each checkpoint.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import app.model.StepRallyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.RallyDetail

@JsonClass(generateAdapter = true)
data class ActiveRallySheetResponse(
        @Json(name = "type") val type: String,
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String,
        @Json(name = "category_id") val categoryId: Long,
        @Json(name = "category_name") val categoryName: String,
        @Json(name = "checkpoint_steps") val checkpointSteps: List<Int>,
        @Json(name = "rally") val rally: RallyDetailResponse?,
        @Json(name = "resource") val resource: RallyDetailResResponse,
        @Json(name = "campaign") val campaignResource: CampaignResourceResponse?,
        @Json(name = "shareable") val shareable: Boolean
) {
    /**
     * When rally is null the result has an empty checkpoint list, and campaignResource stays null
     * when the campaign key was null or absent.
     */
    fun toEntity(context: Context): RallyDetail =
        RallyDetail(
                id = id,
                type = StepRallyType.fromId(type),
                name = name,
                categoryId = categoryId,
                categoryName = categoryName,
                backgroundImage = resource.backgroundImage.getImageByDpi(context),
                playerIconImage = resource.playerIconImage.getImageByDpi(context),
                titleImage = resource.titleImage.getImageByDpi(context),
                checkpoints = rally?.checkpoints?.mapIndexed { index, checkpointResponse ->
                    checkpointResponse.toEntity(context = context,
                            rallyId = this.id,
                            checkpointTextColor = resource.checkpointTextColor,
                            checkpointStepCountColor = resource.checkpointStepCountColor,
                            checkpointBorderColor = resource.checkpointBorderColor,
                            stepAchievementImageUrl = resource.stepAchievementImages.firstOrNull { image -> image.step == checkpointResponse.step }?.image?.getImageByDpi(context),
                            mileAchievementImageUrl = resource.mileAchievementImages.firstOrNull { image ->
                                checkpointResponse.point.acquired?.let { mile ->
                                    image.mile == mile.toLong()
                                } ?: false
                            }?.image?.getImageByDpi(context),
                            checkPointImage = resource.checkPointImages[index],
                            checkpointIconColor = resource.checkpointIconColor
                    )
                } ?: emptyList(),
                campaignResource = campaignResource?.toEntity(context)
        )
}
