/*
 * Holds the occurredFrom string, which Moshi maps to and from the JSON key "occurred_from".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignRallyCheckPointImpressionRequest(
    @Json(name = "occurred_from") val occurredFrom: String
)
