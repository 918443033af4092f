/*
 * Request body with one required string under the JSON key value.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendReferralRegistrationRequest(
  @Json(name = "value")
  val value: String
)
