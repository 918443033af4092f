/*
 * Holds one decoded rally sheet summary and maps it to a RallySheet, copying the fields as they
 * are and choosing the thumbnail variant for the device density through the given Context.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.RallySheet

@JsonClass(generateAdapter = true)
data class RallySheetResponse(
    @param:Json(name = "id")
    val id: Long,
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "category_id")
    val categoryId: Long,
    @param:Json(name = "category_name")
    val categoryName: String,
    @param:Json(name = "thumbnail_image")
    val thumbnailImage: ThumbnailImageResponse
) {
    /**
     * Only the thumbnail needs the Context; every other field passes through unchanged.
     */
    fun toEntity(context: Context): RallySheet {
        return RallySheet(
            id = id,
            name = name,
            categoryId = categoryId,
            categoryName = categoryName,
            thumbnailImage = thumbnailImage.getImageByDpi(context)
        )
    }
}
