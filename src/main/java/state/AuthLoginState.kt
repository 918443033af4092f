package state

/**
 * Why the sign-in page is opened: the "mode" it is sent (the values of AuthStep), and the device's
 * guest id where the page needs one.
 */
sealed class AuthLoginState {
    abstract val mode: String

    /** Sign-up of a new account, without a guest id. */
    object Plain : AuthLoginState() {
        override val mode: String get() = "sign_up"
    }

    /** A guest account under the device's id. */
    data class Guest(val id: String) : AuthLoginState() {
        override val mode: String get() = "create_guest"
    }

    /** Log-in to a registered account from a device that has a guest id. */
    data class GuestRegistered(val id: String) : AuthLoginState() {
        override val mode: String get() = "login"
    }

    /** Log-in again when the screen is opened by a link that is no authorization response. */
    data class GuestLegacy(val id: String) : AuthLoginState() {
        override val mode: String get() = "login"
    }
}
