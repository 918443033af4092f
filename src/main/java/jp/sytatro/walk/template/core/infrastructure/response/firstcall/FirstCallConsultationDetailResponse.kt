package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import dto.ConsultationCategory
import dto.FirstCallConsultationDetail

import app.model.ExpertType

/**
 * はじめてコールの相談詳細Response。
 */
@JsonClass(generateAdapter = true)
data class FirstCallConsultationDetailResponse(
    @Json(name = "consultant_type") val consultantType: Int,
    @Json(name = "category") val category: Int,
    @Json(name = "messages") val messages: List<FirstCallConsultationDetailMessageResponse>,
    @Json(name = "chosen_consultant_id") val chosenConsultantId: String?,
    @Json(name = "review") val review: FirstCallConsultationDetailReviewResponse?,
) {

    /**
     * はじめてコール相談詳細に変換する。
     */
    fun toEntity() = FirstCallConsultationDetail(
        ExpertType.fromValue(this.consultantType),
        ConsultationCategory.Doctors(ExpertType.fromValue(this.consultantType), this.category),
        this.messages.map { it.toEntity() },
        this.chosenConsultantId,
        this.review?.toEntity(),
    )
}
