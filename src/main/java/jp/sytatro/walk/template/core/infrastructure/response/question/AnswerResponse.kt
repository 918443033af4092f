/*
 * Holds one answer as decoded from JSON by a Moshi-generated adapter and maps it to the domain
 * Answer through toEntity. The doctor's sex string becomes a GenderKey, the timestamp string is
 * parsed, and nested tags and the optional review are converted by their own toEntity methods.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Answer
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class AnswerResponse(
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
) {
    /**
     * ZonedDateTime.parse expects an ISO zoned date-time string and throws on any other format; a
     * null review stays null, and each tag receives its own name and id.
     */
    fun toEntity() = Answer(
        id = id,
        doctorIcon = doctorIcon,
        doctorGender = GenderKey.fromValue(doctorSex),
        doctorDisplayName = doctorDisplayName,
        doctorSpecialities = doctorSpecialities,
        tags = tags.map { it.toEntity(it.name, it.id) },
        reviewable = reviewable,
        review = review?.toEntity(),
        timestamp = ZonedDateTime.parse(timestamp),
        preview = preview,
    )
}
