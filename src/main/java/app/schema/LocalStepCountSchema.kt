/*
 * Stores a LocalStepCount as a single row: `fromLocalStepCount` writes id 1 for every count, and
 * `toLocalStepCount` keeps only the count.
 */
package app.schema

import dto.LocalStepCount

data class LocalStepCountSchema(
    val id: Long,
    val stepCount: Int,
) {
    companion object {
        fun fromLocalStepCount(localStepCount: LocalStepCount): LocalStepCountSchema =
            LocalStepCountSchema(
                id = 1,
                stepCount = localStepCount.count,
            )
    }

    fun toLocalStepCount(): LocalStepCount =
        LocalStepCount(
        count = stepCount,
    )
}
