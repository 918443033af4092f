/*
 * Pairs a string key with a thumbnail image read from JSON, and @JsonClass asks Moshi to build its
 * adapter.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

@JsonClass(generateAdapter = true)
public data class PointCalendarImageMappingResponse(
  @Json(name = "key")
  public val key: String,
  @Json(name = "image")
  public val image: ThumbnailImageResponse,
)
