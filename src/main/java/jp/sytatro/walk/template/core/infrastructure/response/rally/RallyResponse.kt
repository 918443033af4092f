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
     * Builds the domain Rally from this response. The context is needed only to choose image
     * variants for the screen density.
     */
    fun toEntity(context: Context): Rally {
        // daily_limit.status.date must be an ISO date such as 2024-05-01, or LocalDate.parse
        // throws.
        return Rally(
            id = sheet.id,
            type = StepRallyType.fromValue(sheet.type),
            name = sheet.name,
            categoryId = sheet.categoryId,
            categoryName = sheet.categoryName,
            stepProgress = stepProgress,
            backgroundImage = sheet.resource.backgroundImage.getImageByDpi(context),
            playerIconImage = sheet.resource.playerIconImage.getImageByDpi(context),
            titleImage = sheet.resource.titleImage.getImageByDpi(context),
            checkpointDailyLimitMax = dailyLimit.max,
            checkpointDailyLimitReachedAt = LocalDate.parse(dailyLimit.status.date),
            checkpointLimited = dailyLimit.status.limited,
            startBackgroundColor = sheet.resource.startBackgroundColor,
            checkpoints = checkpoints.mapIndexed { index, checkpointResponse ->
                val achievementImages =
                    sheet.resource.stepAchievementImages.find { it.step == checkpointResponse.step }
                // The mile image is matched on exact equality with the acquired points. With no
                // match the image is null, and with duplicates the first wins.
                val acquired = checkpointResponse.point.acquired
                val mileImage =
                    sheet.resource.mileAchievementImages.find { it.mile == acquired }
                // checkPointImages is paired by list position, not by step. It must hold at least
                // as many entries as checkpoints.
                checkpointResponse.toEntity(
                    context,
                    sheetId = sheet.id,
                    checkPointTextColor = sheet.resource.checkpointTextColor,
                    checkPointStepCountColor = sheet.resource.checkpointStepCountColor,
                    checkPointBorderColor = sheet.resource.checkpointBorderColor,
                    checkPointIconColor = sheet.resource.checkpointIconColor,
                    achievementImage = achievementImages?.image?.getImageByDpi(context),
                    mileAchievementImage = mileImage?.image?.getImageByDpi(context),
                    checkPointImages = sheet.resource.checkPointImages[index]
                )
            },
            null,
            campaignLogCustomImage = sheet.campaignResource?.toEntity(context),
            null,
            shareable = sheet.shareable
        )
    }
}
