/*
 * Holds the point total and an optional list of expiring entries, and maps them to a PointInfo.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.PointInfo

@JsonClass(generateAdapter = true)
data class PointInfoResponse(
    @Json(name = "total") val total: Long,
    @Json(name = "expiring") val expiring: List<PointInfoExpiringResponse>?
) {
    /**
     * An absent or null expiring list stays null, while an empty list maps to an empty list.
     */
    fun toEntity(): PointInfo {
        return PointInfo(
            total = total,
            expiry = expiring?.map { it.toEntity() }
        )
    }
}
