/*
 * Holds an external link: a required integer id plus navigation and image, each of which may be
 * absent or null in the JSON.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse

@JsonClass(generateAdapter = true)
data class ExternalLinkResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "navigation")
    val navigation: WalkNavigationResponse?,

    @Json(name = "image")
    val image: CheckInSpotIconImageResponse?
)
