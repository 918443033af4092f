package app.ui

import app.walk.LoginDialogAction

/**
 * Receives how the login dialog was closed. The dialog reports to the primary navigation fragment,
 * or else to its activity, when that implements this.
 */
interface DialogResultListener {
    fun onDismissState(dismissState: LoginDialogAction)
}
