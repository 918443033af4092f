/*
 * Request body carrying a banner's link id, written by a Moshi-generated adapter as
 * external_link_id.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInBannerImpressionRequest(
    @Json(name = "external_link_id") val id: Int
)
