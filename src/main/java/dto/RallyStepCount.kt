/*
 * Pairs a daily step count with a local step count.
 */
package dto

data class RallyStepCount(
    val stepCount: DailyStepCount,
    val localStepCount: LocalStepCount
)
