/*
 * Request body holding only a time zone string, sent under the key "time_zone".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectCampaignRallyRequest(
    @Json(name = "time_zone") val timeZone: String
)
