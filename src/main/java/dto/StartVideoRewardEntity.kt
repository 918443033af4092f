/*
 * Holds a single Long id for a started video reward.
 */
package dto

data class StartVideoRewardEntity(
    val id: Long
)
