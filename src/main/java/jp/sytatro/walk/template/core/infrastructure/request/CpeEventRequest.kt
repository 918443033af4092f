/*
 * Holds a condition string, which Moshi maps to and from the JSON key "condition".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpeEventRequest(
    @Json(name = "condition") val condition: String
)
