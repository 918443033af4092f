package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * はじめてコールの相談投稿Response。作成された相談のID。
 */
@JsonClass(generateAdapter = true)
data class FirstCallPostConsultationResponse(
    @Json(name = "id") val id: String,
)
