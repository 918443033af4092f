/*
 * JSON model of a category with an id and a name, mapped field for field to RallyCategory by
 * toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.RallyCategory

@JsonClass(generateAdapter = true)
data class RallyCategoryResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
) {
    fun toEntity(): RallyCategory = RallyCategory(
        id = id,
        name = name,
    )
}
