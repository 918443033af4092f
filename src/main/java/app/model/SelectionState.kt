/*
 * Parcelable selection states, with a factory that picks one state from three nullable flags.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SelectionState : Parcelable {
    object Primary : SelectionState()
    object Secondary : SelectionState()
    object Tertiary : SelectionState()
    object Fallback : SelectionState()
    object Disabled : SelectionState()

    companion object Factory {
        /**
         * A true lineFlg decides alone: attendFlg true gives Secondary, false gives Disabled and
         * null gives Primary, so (true, null, true) gives Primary. Otherwise a true completeFlg
         * gives Tertiary, and anything else, nulls included, gives Fallback.
         */
        fun select(lineFlg: Boolean?, attendFlg: Boolean?, completeFlg: Boolean?): SelectionState = when {
            lineFlg == true -> when {
                attendFlg == true -> Secondary
                attendFlg == false -> Disabled
                else -> Primary
            }
            completeFlg == true -> Tertiary
            else -> Fallback
        }
    }
}
