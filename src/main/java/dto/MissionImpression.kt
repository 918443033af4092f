package dto

/**
 * The check bonus image returned when a mission is viewed; null when there is none.
 */
data class MissionImpression(
    val checkBonusImageUrl: String?
)
