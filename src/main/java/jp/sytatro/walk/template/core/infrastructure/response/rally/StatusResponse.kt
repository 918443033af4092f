/*
 * Holds a date kept as an unparsed string and a limited flag, both required in the JSON.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    @Json(name = "date")
    val date: String,

    @Json(name = "limited")
    val limited: Boolean,
)
