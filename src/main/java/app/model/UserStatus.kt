/*
 * User registration statuses keyed by string; fromId throws NoSuchElementException when no status
 * matches.
 */
package app.model

enum class UserStatus(val value: String) {
    Guest("guest"),
    Registering("registering"),
    Registered("registered");

    companion object {
        fun fromId(id: String): UserStatus {
            return UserStatus.values().first { it.value == id }
        }
    }
}
