package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * はじめてコールの回答への返信Response。作成された返信のID。
 */
@JsonClass(generateAdapter = true)
data class FirstCallPostFirstCallAnswersReplyResponse(
    @Json(name = "id") val id: String,
)
