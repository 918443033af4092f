package dto

/**
 * The rally being walked, with the steps already credited to it.
 */
data class ActiveRally(
    val id: Long,
    val stepProgress: Long
)
