package dto

/**
 * Holds only the image of the points acquired by watching the video.
 */
data class CompleteVideoRewardEntity(
    val acquiredImageUrl: String
)
