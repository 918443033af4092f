package app.schema

import app.model.MissionType
import app.model.UnreadCount

/**
 * One count per type; type is the primary key.
 */
data class UnreadCountSchema(
    val type: MissionType,
    val count: Int,
) {
    fun toEntity(): UnreadCount =
        UnreadCount(
            type = type,
            count = count,
        )
}
