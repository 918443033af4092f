package app.question.ui

import app.nav.action.ActionOpenConfirmDialog
import androidx.navigation.NavDirections

internal abstract class DependencyHolder {
  companion object {
    /**
     * Delegates to ActionOpenConfirmDialog.toNavDirections() and keeps no state of its own.
     */
    internal fun create(): NavDirections {
      return ActionOpenConfirmDialog.toNavDirections()
    }
  }
}
