/*
 * Holds a rally notification result with a title, a description and an optional thumbnail;
 * toEntity turns it into a NotificationResult entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.NotificationResult

/**
 * 周遊：通知結果レスポンス
 */
@JsonClass(generateAdapter = true)
data class NotificationResultResponse(
    /**
     * タイトル
     */
    @Json(name = "title")
    val title: String,

    /**
     * 説明
     */
    @Json(name = "description")
    val description: String,
    /**
     * サムネイル画像
     */
    @Json(name = "thumbnail_image")
    val thumbnailImage: ThumbnailImageResponse?,
)
{
    /**
     * 周遊：通知結果Entityオブジェクトに変換する.
     * @param context Context アプリケーション情報
     * @return 通知結果Entityオブジェクト
     */
    fun toEntity(context: Context): NotificationResult {
        // Title and description are copied. The thumbnail URL is picked with getImageByDpi for the
        // context only when a thumbnail exists; otherwise it stays null.
        return NotificationResult(
            title =
                title,
            description =
                description,
            thumbnailImage =
                thumbnailImage?.getImageByDpi(context),
        )
    }
}
