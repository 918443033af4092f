/*
 * Builds the NavDirections for the action_dialog_amazon_gift_exchange action, carrying one
 * AgcodPointExchange under the key "agcod_point_exchange". create is the only way in. The private
 * data class hides the concrete type, and its equality compares the carried exchange.
 */
package app.nav.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange

public abstract class ActionAmazonGiftExchangeDirections {
  private data class ActionDialogAmazonGiftExchange(
    public val agcodPointExchange: AgcodPointExchange,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dialog_amazon_gift_exchange

    /**
     * Computed on each read, so every access returns a new Bundle. Parcelable is tried before
     * Serializable, and the destination must read the same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AgcodPointExchange::class.java)) {
          result.putParcelable("agcod_point_exchange", this.agcodPointExchange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AgcodPointExchange::class.java)) {
          result.putSerializable("agcod_point_exchange", this.agcodPointExchange as Serializable)
        } else {
          throw UnsupportedOperationException(AgcodPointExchange::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun create(agcodPointExchange: AgcodPointExchange): NavDirections =
        ActionDialogAmazonGiftExchange(agcodPointExchange)
  }
}
