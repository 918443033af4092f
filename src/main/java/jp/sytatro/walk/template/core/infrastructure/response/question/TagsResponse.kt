/*
 * Reads a tag's name and id from JSON; toEntity builds the Tag from its arguments, not from these
 * fields.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Tag

@JsonClass(generateAdapter = true)
data class TagsResponse(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: String
) {
    fun toEntity(name: String, id: String) = Tag(name = name, id = id)
}
