/*
 * App update statuses keyed by string; fromId maps "update_required" to Required and throws on
 * unknown ids.
 */
package app.model

enum class UpdateStatus(val value: String) {
    Ok("ok"),
    Recommended("update_recommended"),
    Required("update_required");

    companion object {
        fun fromId(id: String): UpdateStatus {
            return UpdateStatus.values().first { it.value == id }
        }
    }
}
