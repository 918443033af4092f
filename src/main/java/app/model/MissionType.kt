/*
 * Maps mission type strings to constants; fromId throws when no value matches exactly.
 */
package app.model

enum class MissionType(val value: String) {
    Question("question"),
    Coupon("coupon"),
    Mission("mission");

    companion object {
        fun fromId(id: String): MissionType = MissionType.values().first { it.value == id }
    }
}
