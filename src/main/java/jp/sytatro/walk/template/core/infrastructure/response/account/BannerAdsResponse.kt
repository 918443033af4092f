/*
 * Holds one required boolean, available, read from a JSON object by its adapter.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BannerAdsResponse(
  @Json(name = "available")
  public val available: Boolean
)
