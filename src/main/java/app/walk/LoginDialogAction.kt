package app.walk

/**
 * How the login dialog was closed: one of its buttons, or a plain dismissal (Cancel).
 */
enum class LoginDialogAction {
    SignUp,
    Premium,
    Later,
    Cancel,
}
