/*
 * Holds one answer as read from JSON, with each JSON key mapped to a property, and converts it
 * into the DetailAnswer model through toEntity. Nested tags and the review are converted by their
 * own toEntity calls, the sex string becomes a GenderKey and the timestamp text becomes a
 * ZonedDateTime.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.DetailAnswer
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

/**
 * doctorIcon and content are the only parameters with defaults, so JSON that omits them still
 * builds; the paired adapter rejects input lacking any other non-null property.
 */
@JsonClass(generateAdapter = true)
data class DetailAnswerResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "doctor_icon")
    val doctorIcon: String? = null,
    @Json(name = "doctor_sex")
    val doctorSex: String,
    @Json(name = "doctor_display_name")
    val doctorDisplayName: String,
    @Json(name = "doctor_specialities")
    val doctorSpecialities: List<String>,
    @Json(name = "tags")
    val tags: List<TagsResponse>,
    @Json(name = "reviewable")
    val reviewable: Boolean,
    @Json(name = "review")
    val review: AnswerReviewResponse?,
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "content")
    val content: String? = null
) {
    fun toEntity(): DetailAnswer {
        // The whole conversion throws if timestamp is not text that ZonedDateTime.parse accepts. A
        // null review stays null, and each tag is converted with its own name and id.
        return DetailAnswer(
            id = id,
            doctorIcon = doctorIcon,
            doctorGender = GenderKey.fromValue(doctorSex),
            doctorDisplayName = doctorDisplayName,
            doctorSpecialities = doctorSpecialities,
            tags = tags.map { it.toEntity(it.name, it.id) },
            reviewable = reviewable,
            review = review?.toEntity(),
            // Parses the timestamp string into a date-time value
            timestamp = ZonedDateTime.parse(timestamp),
            preview = preview,
            content = content
        )
    }
}
