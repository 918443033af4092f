/*
 * Converts one day's step count between DailyStepCount and its storage row, copying the date as is
 * and moving count to stepCount and back.
 */
package app.schema

import dto.DailyStepCount
import org.threeten.bp.LocalDate

/**
 * One row per date; date is the primary key.
 */
data class StepCountSchema(
    val date: LocalDate,
    val stepCount: Int,
) {
    companion object {
        fun fromEntity(entity: DailyStepCount): StepCountSchema =
            StepCountSchema(
                date = entity.date,
                stepCount = entity.count,
            )
    }

    fun toEntity(): DailyStepCount =
        DailyStepCount(
            date = date,
            count = stepCount,
        )
}
