/*
 * Builds the NavDirections that moves to the procedure-completed destination, packing isMember
 * into a Bundle under is_member so ZalleTixProcedureCompletedFragmentArgs can read it back.
 */
package app.zalletix.args

import android.os.Bundle
import app.nav.action.ActionCodes
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factory as the only way to get directions.
 */
abstract class ZalleTixProcedureDirections private constructor() {
    private data class ActionZalleTixProcedureCompleted(
        private val isMember: Boolean,
    ) : NavDirections {
        override val actionId: Int = ActionCodes.actionZalleTixProcedureCompleted

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the one
                // ZalleTixProcedureCompletedFragmentArgs.fromBundle reads, or that call
                // throws for a missing argument.
                result.putBoolean("is_member", this.isMember)
                // Each read of arguments builds a new Bundle.
                return result
            }
    }

    companion object {
        fun actionZalleTixProcedureCompleted(isMember: Boolean): NavDirections = ActionZalleTixProcedureCompleted(isMember)
    }
}
