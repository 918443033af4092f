/*
 * Carries a string-keyed map of Long values under "steps" and a time zone string under
 * "time_zone".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateActiveRallyRequest(
    @Json(name = "steps") val steps: Map<String, Long>,
    @Json(name = "time_zone") val timeZone: String
)
