package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import dto.FirstCallConsultations

/**
 * はじめてコールの相談一覧Response。
 */
@JsonClass(generateAdapter = true)
data class FirstCallConsultationsResponse(
    @Json(name = "has_next_page") val hasNextPage: Boolean,
    @Json(name = "consultations") val consultations: List<FirstCallConsultationResponse>,
) {

    /**
     * はじめてコール相談一覧に変換する。lastPageNoは読み込んだページ番号。
     */
    fun toEntity(lastPageNo: Int) = FirstCallConsultations(
        this.consultations.map { it.toEntity() }.toMutableList(),
        this.hasNextPage,
        lastPageNo,
    )
}
