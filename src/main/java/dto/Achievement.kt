package dto

/**
 * A reached rally checkpoint, and whether its notification has been posted.
 */
data class Achievement(
    val rallyId: Long,
    val step: Long,
    val notified: Boolean
)
