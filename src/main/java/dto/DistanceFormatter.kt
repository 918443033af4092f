/*
 * Formats an integer distance and picks its unit string. Both functions switch at 1,000, so their
 * results agree for the same amount.
 */
package dto

import android.content.Context
import go.StringResources

object DistanceFormatter {
    fun formatAmount(amount: Int): String {
        return if (amount >= 1_000f) {
            // For 1500 this gives 1.5; grouping and decimal marks follow the default locale.
            String.format("%,.1f", amount / 1_000.0f)
        } else {
            amount.toString()
        }
    }

    fun getDistanceUnit(context: Context, amount: Int): String {
        return if (amount >= 1_000f) {
            context.getString(StringResources.storeDistanceUnitKm)
        } else {
            context.getString(StringResources.storeDistanceUnitM)
        }
    }
}
