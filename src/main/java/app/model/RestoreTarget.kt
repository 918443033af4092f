/*
 * Pairs a type string with a Play Billing Purchase to be restored.
 */
package app.model

import com.android.billingclient.api.Purchase

data class RestoreTarget(
    val type: String,
    val purchase: Purchase,
)
