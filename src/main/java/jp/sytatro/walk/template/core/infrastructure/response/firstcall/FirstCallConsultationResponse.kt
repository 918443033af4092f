package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import dto.ConsultationCategory
import dto.FirstCallConsultation

import app.model.ExpertType
import app.model.QuestionStatus

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * はじめてコールの相談一覧Responseの相談1件。
 */
@JsonClass(generateAdapter = true)
data class FirstCallConsultationResponse(
    @Json(name = "id") val id: String,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "unread") val unread: Boolean,
    @Json(name = "reply_count") val replyCount: Int,
    @Json(name = "status") val status: String,
    @Json(name = "consultant_type") val consultantType: Int,
    @Json(name = "category") val category: Int,
    @Json(name = "content_preview") val contentPreview: String,
) {

    /**
     * はじめてコール相談一覧の相談に変換する。
     */
    fun toEntity() = FirstCallConsultation(
        this.id,
        ZonedDateTime.parse(this.timestamp).withZoneSameInstant(ZoneId.systemDefault()),
        this.unread,
        this.replyCount,
        QuestionStatus.fromValue(this.status),
        ExpertType.fromValue(this.consultantType),
        ConsultationCategory.Doctors(ExpertType.fromValue(this.consultantType), this.category),
        this.contentPreview,
    )
}
