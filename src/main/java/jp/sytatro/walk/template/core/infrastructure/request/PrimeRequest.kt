/*
 * Request body pairing a purchase's original JSON with its signature, both required strings.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.android.billingclient.api.Purchase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrimeRequest(
  @Json(name = "original_json")
  val originalJson: String,
  @Json(name = "signature")
  val signature: String
) {
  companion object {
    /**
     * Copies the two values straight from a Play Billing Purchase, unchanged.
     */
    fun fromPurchase(purchase: Purchase) =
        PrimeRequest(
            signature = purchase.signature,
            originalJson = purchase.originalJson
        )
  }
}
