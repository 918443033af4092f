/*
 * Holds the type and url strings of a stamp animation, both required and non-null in the JSON.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampAnimationResponse(
    @Json(name = "type")
    val type: String,

    @Json(name = "url")
    val url: String
)
