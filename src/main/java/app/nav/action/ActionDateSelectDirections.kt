/*
 * Builds the NavDirections for the action_date_select action, passing the chosen LocalDate under
 * the key "select_date"; create is the only entry point.
 */
package app.nav.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.threeten.bp.LocalDate

public abstract class ActionDateSelectDirections {
  private data class ActionDateSelect(
    public val selectDate: LocalDate,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_date_select

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // threetenbp's LocalDate is Serializable but not Parcelable, so the putSerializable branch
        // runs, and a new Bundle is built on every read.
        if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
          result.putParcelable("select_date", this.selectDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
          result.putSerializable("select_date", this.selectDate as Serializable)
        } else {
          throw UnsupportedOperationException(LocalDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun create(selectDate: LocalDate): NavDirections = ActionDateSelect(selectDate)
  }
}
