package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 周遊：デイリーリミットレスポンス
 */
@JsonClass(generateAdapter = true)
data class DailyLimitResponse(
    /**
     * 回数制限
     */
    @Json(name = "max")
    val max: Int,
    /**
     * 利用状態
     */
    @Json(name = "status")
    val status: StatusResponse,
)
