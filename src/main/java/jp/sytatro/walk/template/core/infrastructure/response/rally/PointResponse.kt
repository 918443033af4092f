/*
 * JSON model holding a required base and an optional acquired integer.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointResponse(
    @Json(name = "base") val base: Int,
    @Json(name = "acquired") val acquired: Int?
)
