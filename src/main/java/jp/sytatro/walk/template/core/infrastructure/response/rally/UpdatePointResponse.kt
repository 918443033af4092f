/*
 * Holds the point figures from a rally update and turns them into an UpdatePoint, passing total
 * and acquired through unchanged and resolving the acquired image with the given Context only when
 * one was sent, leaving it null otherwise.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.UpdatePoint

@JsonClass(generateAdapter = true)
data class UpdatePointResponse(
    @Json(name = "total") val total: Long,
    @Json(name = "acquired") val acquired: Long?,
    @Json(name = "acquired_image") val acquiredImage: ThumbnailImageResponse?
) {
    fun toEntity(context: Context): UpdatePoint {
        return UpdatePoint(
            total,
            acquired,
            acquiredImage?.getImageByDpi(context)
        )
    }
}
