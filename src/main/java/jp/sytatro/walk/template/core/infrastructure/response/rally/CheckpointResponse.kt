/*
 * Holds one checkpoint as decoded from the rally JSON: its step, a state string and its points.
 * toEntity builds the CheckPoint entity by joining these values with display metadata from a
 * separate RallyDetailMataDataResponse and with the colours, achievement image URLs and rally id
 * that the caller supplies.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckPoint
import app.model.ItemStatus

/**
 * 周遊：チェックポイントレスポンス.
 */
@JsonClass(generateAdapter = true)
data class CheckpointResponse(
    /**
     * 到達ステップ数.
     */
    @Json(name = "step")
    val step: Long,
    /**
     * 状態.
     */
    @Json(name = "state")
    val state: String,
    /**
     * 獲得ポイント.
     */
    @Json(name = "point")
    val point: PointResponse,
) {
    /**
     * チェックポイントEntityオブジェクトに変換する.
     * @param context Context アプリケーション情報
     * @param rallyId Long 周遊ID
     * @param checkPointImage RallyDetailMataDataResponse 周遊画像レスポンス
     * @return チェックポイントEntityオブジェクト
     */
    fun toEntity(
        context: Context,
        rallyId: Long, // ラリーID
        checkpointTextColor: String,
        checkpointStepCountColor: String,
        checkpointBorderColor: String,
        checkpointIconColor: String,
        stepAchievementImageUrl: String?,
        mileAchievementImageUrl: String?,
        checkPointImage: RallyDetailMataDataResponse,
    ): CheckPoint {
        // step is copied as is, the state string goes through ItemStatus.fromId, and the base and
        // acquired points come from point. Name, description, hint and the three bonus image URLs
        // come from checkPointImage, and each image is resolved with getImageByDpi for the given
        // context. modalNavigation and checkBonus are converted only when present and stay null
        // otherwise, while the colours and achievement URLs pass through unchanged.
        return CheckPoint(
            step = step,
            state = ItemStatus.fromId(state),
            pointBase = this.point.base,
            pointAcquired = this.point.acquired,
            name = checkPointImage.name,
            description = checkPointImage.description,
            hint = checkPointImage.hint,
            checkpointTextColor = checkpointTextColor,
            checkpointStepCountColor = checkpointStepCountColor,
            checkpointBorderColor = checkpointBorderColor,
            checkpointIconColor = checkpointIconColor,
            bonusImageUrl = checkPointImage.bonusImage.getImageByDpi(context),
            maskedBonusImageUrl = checkPointImage.maskedBonusImage.getImageByDpi(context),
            modalBonusImageUrl = checkPointImage.modalBonusImage.getImageByDpi(context),
            modalNavigation =
                checkPointImage.modalNavigation?.toEntity(),
            hasCheckBonus = checkPointImage.hasCheckBonus,
            checkBonus =
                checkPointImage.checkBonus?.toEntity(context),
            stepAchievementImageUrl = stepAchievementImageUrl,
            mileAchievementImageUrl = mileAchievementImageUrl,
            rallyId = rallyId,
        )
    }
}
