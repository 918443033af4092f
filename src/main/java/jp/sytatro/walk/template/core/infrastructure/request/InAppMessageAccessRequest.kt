/*
 * Request body carrying one required string, serialized under the JSON key occurred_from.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppMessageAccessRequest(
  @Json(name = "occurred_from")
  val occurredFrom: String
)
