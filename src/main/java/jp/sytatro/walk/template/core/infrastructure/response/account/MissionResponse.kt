/*
 * Holds the number of available missions, read from the available_mission_count JSON key, which
 * must be present and non-null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionResponse(
    @Json(name = "available_mission_count")
    val availableMissionCount: Int
)
