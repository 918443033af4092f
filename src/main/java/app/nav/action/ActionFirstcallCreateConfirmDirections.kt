/*
 * Builds the NavDirections for the action_firstcall_create_confirm action, carrying one
 * FirstCallCreateData under the key "confirm_data". Only create builds it, and the private data
 * class compares instances by that data.
 */
package app.nav.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData

public abstract class ActionFirstcallCreateConfirmDirections {
  private data class ActionFirstcallCreateConfirm(
    public val confirmData: FirstCallCreateData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_firstcall_create_confirm

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // FirstCallCreateData must be Parcelable or Serializable, checked in that order, or
        // reading arguments throws UnsupportedOperationException; each read builds a new Bundle.
        if (Parcelable::class.java.isAssignableFrom(FirstCallCreateData::class.java)) {
          result.putParcelable("confirm_data", this.confirmData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstCallCreateData::class.java)) {
          result.putSerializable("confirm_data", this.confirmData as Serializable)
        } else {
          throw UnsupportedOperationException(FirstCallCreateData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun create(confirmData: FirstCallCreateData): NavDirections =
        ActionFirstcallCreateConfirm(confirmData)
  }
}
