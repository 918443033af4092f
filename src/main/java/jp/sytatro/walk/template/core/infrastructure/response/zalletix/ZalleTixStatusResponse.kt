/*
 * Moshi generates the adapter for this status payload, mapping the keys tid, has_processed and
 * member; toEntity copies them into ZalleTixStatus, renaming member to isMember.
 */
package jp.sytatro.walk.template.core.infrastructure.response.zalletix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.ZalleTixStatus

@JsonClass(generateAdapter = true)
data class ZalleTixStatusResponse(
    @Json(name = "tid") val tId: String,
    @Json(name = "has_processed") val hasProcessed: Boolean,
    @Json(name = "member") val member: Boolean,
) {
    fun toEntity(): ZalleTixStatus = ZalleTixStatus(tId = tId, hasProcessed = hasProcessed, isMember = member)
}
