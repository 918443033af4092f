/*
 * Turns one checkpoint of a Rally into a schema row and rebuilds a CheckPoint from such a row. The
 * companion's `of` reads the checkpoint at a given index and copies its plain fields. It converts
 * the nested navigation and check bonus through NavigationSchema and CheckBonusSchema.
 * `toCheckPointRecord` reverses those nested conversions. The id is not taken from the checkpoint:
 * `of` sets it to 0, and `toCheckPointRecord` does not pass it on, so this row id never reaches
 * the CheckPoint.
 */
package app.schema

import app.model.ItemStatus
import dto.CheckPoint
import dto.Rally

data class CheckPointSchema(
    val id: Long,
    val step: Long,
    val state: ItemStatus,
    val pointBase: Int,
    val pointAcquired: Int?,
    val name: String,
    val description: String,
    val hint: String,
    val checkpointTextColor: String,
    val checkpointStepCountColor: String,
    val checkpointBorderColor: String,
    val checkpointIconColor: String,
    val bonusImageUrl: String,
    val maskedBonusImageUrl: String,
    val modalBonusImageUrl: String,
    val modalNavigation: NavigationSchema?,
    val hasCheckBonus: Boolean,
    val checkBonus: CheckBonusSchema?,
    val stepAchievementImageUrl: String?,
    val mileAchievementImageUrl: String?,
    val rallyId: Long,
) {
    companion object {
        fun of(rally: Rally, index: Int): CheckPointSchema {
            // The checkpoints are indexed directly, so `index` must lie within their bounds or the
            // lookup throws; for a rally with 3 checkpoints the valid indexes are 0 to 2.
            val checkPoint = rally.checkpoints[index]
            // Nullable nested values go through `?.let`, so a missing navigation or check bonus
            // stays null instead of being converted; `rallyId` comes from the checkpoint itself,
            // not from the `rally` argument.
            return CheckPointSchema(
                id = 0,
                step = checkPoint.step,
                state = checkPoint.state,
                pointBase = checkPoint.pointBase,
                pointAcquired = checkPoint.pointAcquired,
                name = checkPoint.name,
                description = checkPoint.description,
                hint = checkPoint.hint,
                checkpointTextColor = checkPoint.checkpointTextColor,
                checkpointStepCountColor = checkPoint.checkpointStepCountColor,
                checkpointBorderColor = checkPoint.checkpointBorderColor,
                checkpointIconColor = checkPoint.checkpointIconColor,
                bonusImageUrl = checkPoint.bonusImageUrl,
                maskedBonusImageUrl = checkPoint.maskedBonusImageUrl,
                modalBonusImageUrl = checkPoint.modalBonusImageUrl,
                modalNavigation = checkPoint.modalNavigation?.let { walkNavigation ->
                    NavigationSchema.fromNavigation(
                        navigation = walkNavigation,
                    )
                },
                hasCheckBonus = checkPoint.hasCheckBonus,
                checkBonus = checkPoint.checkBonus?.let { checkBonus ->
                    CheckBonusSchema.fromDomain(checkBonus)
                },
                stepAchievementImageUrl = checkPoint.stepAchievementImageUrl,
                mileAchievementImageUrl = checkPoint.mileAchievementImageUrl,
                rallyId = checkPoint.rallyId,
            )
        }
    }

    fun toCheckPointRecord(): CheckPoint {
        return CheckPoint(
            step = step,
            state = state,
            pointBase = pointBase,
            pointAcquired = pointAcquired,
            name = name,
            description = description,
            hint = hint,
            checkpointTextColor = checkpointTextColor,
            checkpointStepCountColor = checkpointStepCountColor,
            checkpointBorderColor = checkpointBorderColor,
            checkpointIconColor = checkpointIconColor,
            bonusImageUrl = bonusImageUrl,
            maskedBonusImageUrl = maskedBonusImageUrl,
            modalBonusImageUrl = modalBonusImageUrl,
            modalNavigation = modalNavigation?.toNavigation(),
            hasCheckBonus = hasCheckBonus,
            checkBonus = checkBonus?.toDomain(),
            stepAchievementImageUrl = stepAchievementImageUrl,
            mileAchievementImageUrl = mileAchievementImageUrl,
            rallyId = rallyId,
        )
    }
}
