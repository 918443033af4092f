/*
 * Wraps the icon image found under the JSON key android, which must be present.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconImagesResponse(
    @Json(name = "android") val android: IconImageResponse
)
