/*
 * Immutable value for a rally start entry holding a name and its image, both required when read
 * from JSON.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyDetailResStartMataDataResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "image")
    val image: ThumbnailImageResponse,
)
