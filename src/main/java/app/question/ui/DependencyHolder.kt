package app.question.ui

import app.nav.action.ActionOpenConfirmDialog
import m5.t_2

internal abstract class DependencyHolder {
  companion object {
    /**
     * Delegates to ActionOpenConfirmDialog.create() and keeps no state of its own.
     */
    internal fun provider(): t_2 {
      return ActionOpenConfirmDialog.create()
    }
  }
}
