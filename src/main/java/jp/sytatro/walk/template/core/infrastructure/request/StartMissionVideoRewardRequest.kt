/*
 * Request body pairing a string type with a Long type_id; as a data class it compares by value.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartMissionVideoRewardRequest(
    @Json(name = "type") val type: String,
    @Json(name = "type_id") val typeId: Long
)
