/*
 * Exposes the action_open_confirm_dialog action as argument-free NavDirections, built anew on each
 * call.
 */
package app.nav.action

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public abstract class ActionOpenConfirmDialog {
  public companion object {
    public fun toNavDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_confirm_dialog)
  }
}
