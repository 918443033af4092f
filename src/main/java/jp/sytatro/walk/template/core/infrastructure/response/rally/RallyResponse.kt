/*
 * Holds the decoded rally payload and turns it into a Rally, merging the sheet's shared resource
 * colours and images into each checkpoint. Images are resolved for the device density through the
 * passed Context, and the daily limit date is parsed into a LocalDate.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import app.model.StepRallyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Rally
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class RallyResponse(
    @Json(name = "type") val type: String,
    @Json(name = "sheet") val sheet: ActiveRallySheetResponse,
    @Json(name = "step_progress") val stepProgress: Long,
    @Json(name = "checkpoints") val checkpoints: List<CheckpointResponse>,
    @Json(name = "daily_limit") val dailyLimit: DailyLimitResponse
) {
    /**
     * Builds the Rally from the sheet, its resource block and the daily limit. LocalDate.parse
     * expects an ISO local date of year, month and day, and throws on any other form.
     */
    fun toEntity(context: Context): Rally {
        return Rally(
            id = sheet.id,
            type = StepRallyType.fromId(sheet.type),
            name = sheet.name,
            categoryId = sheet.categoryId,
            categoryName = sheet.categoryName,
            stepProgress = stepProgress,
            backgroundImage = sheet.resource.backgroundImage.getImageByDpi(context),
            playerIconImage = sheet.resource.playerIconImage.getImageByDpi(context),
            titleImage = sheet.resource.titleImage.getImageByDpi(context),
            dailyLimitValue = dailyLimit.max,
            dailyLimitDate = LocalDate.parse(dailyLimit.status.date),
            dailyLimited = dailyLimit.status.limited,
            startBackgroundColor = sheet.resource.startBackgroundColor,
            checkpoints = checkpoints.mapIndexed { index, checkpointResponse ->
                val achievementImages =
                    sheet.resource.stepAchievementImages.find { it.step == checkpointResponse.step }
                // Each checkpoint gets the step image whose step equals its own and the mile image
                // whose mile equals its acquired points; when no entry matches, the URL passed on
                // is null.
                val acquired = checkpointResponse.point.acquired
                val mileImage =
                    sheet.resource.mileAchievementImages.find { it.mile == acquired?.toLong() }
                // Images are paired by position, so checkPointImages needs at least as many
                // entries as checkpoints or the index lookup throws.
                checkpointResponse.toEntity(
                    context,
                    rallyId = sheet.id,
                    checkpointTextColor = sheet.resource.checkpointTextColor,
                    checkpointStepCountColor = sheet.resource.checkpointStepCountColor,
                    checkpointBorderColor = sheet.resource.checkpointBorderColor,
                    checkpointIconColor = sheet.resource.checkpointIconColor,
                    stepAchievementImageUrl = achievementImages?.image?.getImageByDpi(context),
                    mileAchievementImageUrl = mileImage?.image?.getImageByDpi(context),
                    checkPointImage = sheet.resource.checkPointImages[index]
                )
            },
            null,
            campaignResource = sheet.campaignResource?.toEntity(context),
            null,
            isShareable = sheet.shareable
        )
    }
}
