package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import dto.FirstCallConsultationDetailMessageConsultant

import app.model.Gender

/**
 * はじめてコールの相談詳細Responseの相談員情報。
 */
@JsonClass(generateAdapter = true)
data class FirstCallConsultationDetailConsultantResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "speciality") val speciality: String?,
    @Json(name = "icon_url") val iconUrl: String?,
    @Json(name = "sex") val sex: Int,
) {

    /**
     * はじめてコール相談詳細の相談員情報に変換する。
     */
    fun toEntity() = FirstCallConsultationDetailMessageConsultant(
        this.id,
        this.name,
        this.speciality,
        this.iconUrl,
        Gender.fromCode(this.sex),
    )
}
