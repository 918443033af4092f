/*
 * Carries one question's details as Moshi reads them from JSON, and turns them into the
 * DetailQuestion entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.DetailQuestion
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DetailQuestionResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "author_icon") val authorIcon: String? = null,
    @Json(name = "author_sex") val authorSex: String,
    @Json(name = "author_generation") val authorGeneration: String,
    @Json(name = "tags") val tags: List<TagsResponse>,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "content") val content: String
) {
    /**
     * Passes values in DetailQuestion's constructor order. ZonedDateTime.parse throws if the
     * timestamp text is not in the form it accepts. Each tag is converted with its own name and
     * id.
     */
    fun toEntity() = DetailQuestion(
        id,
        authorIcon,
        GenderKey.fromValue(authorSex),
        authorGeneration,
        tags.map { tag -> tag.toEntity(tag.name, tag.id) },
        ZonedDateTime.parse(timestamp),
        content
    )
}
