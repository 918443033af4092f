package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import dto.FirstCallConsultationDetailMessage

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * はじめてコールの相談詳細Responseのメッセージ情報。
 */
@JsonClass(generateAdapter = true)
data class FirstCallConsultationDetailMessageResponse(
    @Json(name = "id") val id: String,
    @Json(name = "content") val content: String,
    @Json(name = "attached_image_url") val attachedImageUrl: String?,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "consultant") val consultant: FirstCallConsultationDetailConsultantResponse?,
) {

    /**
     * はじめてコール相談詳細のメッセージに変換する。
     */
    fun toEntity() = FirstCallConsultationDetailMessage(
        this.id,
        this.content,
        this.attachedImageUrl,
        ZonedDateTime.parse(this.timestamp).withZoneSameInstant(ZoneId.systemDefault()),
        this.consultant?.toEntity(),
    )
}
