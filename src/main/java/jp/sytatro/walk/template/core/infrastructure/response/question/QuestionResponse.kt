package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Question2
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

/**
 * APIのレスポンス部分
 */
@JsonClass(generateAdapter = true)
data class QuestionResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "author_icon") val authorIcon: String? = null,
    @Json(name = "author_sex") val authorSex: String,
    @Json(name = "author_generation") val authorGeneration: String,
    @Json(name = "tags") val tags: List<TagsResponse>,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "preview") val preview: String
) {
    /**
     * エンティティ用に詰め替え
     */
    fun toEntity(): Question2 {
        // Converts the wire model to the Question2 entity. authorSex and timestamp arrive as
        // strings and are converted here, so that parsing runs on every call and not during JSON
        // decoding.
        return Question2(
            id = id,
            icon = authorIcon,
            gender = GenderKey.fromValue(authorSex),
            generation = authorGeneration,
            tags = tags.map { it.toEntity(it.name, it.id) },
            timestamp = ZonedDateTime.parse(timestamp),
            preview = preview
        )
    }
}
