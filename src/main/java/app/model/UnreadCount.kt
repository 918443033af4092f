package app.model

/**
 * The number of unread items of one type.
 */
data class UnreadCount(
    val type: MissionType,
    val count: Int
)
