/*
 * Models an in-app message as decoded from JSON and turns it into domain entities. toEntity on the
 * outer response builds an InAppMessage and hands the nested message to whichever MessageResponse
 * subclass was decoded. That subclass receives the outer id, along with a Context it needs to pick
 * an image URL.
 */
package jp.sytatro.walk.template.core.infrastructure.response.in_app_message

import android.content.Context
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.BonusType
import dto.InAppMessage2
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class InAppMessageResponse (
    @Json(name = "id") val id: Long,
    @Json(name = "message_type") val messageType: String,
    @Json(name = "published_at") val publishedAt: String?,
    @Json(name = "unpublished_at") val unpublishedAt: String?,
    @Json(name = "message") val messageResponse: MessageResponse,
    @Json(name = "navigation") val navigation: WalkNavigationResponse?
) {

    /**
     * Absent timestamps stay null. Present ones go through ZonedDateTime.parse, which throws on
     * text not in ISO zoned form, so a single malformed date makes the whole conversion fail.
     */
    fun toEntity(context: Context): InAppMessage {
        return InAppMessage(
            id = id,
            messageType = BonusType.fromKey(messageType),
            message = messageResponse.toEntity(context, id),
            publishedAt = publishedAt?.let { ZonedDateTime.parse(it) },
            unpublishedAt = unpublishedAt?.let { ZonedDateTime.parse(it) },
            navigation = navigation?.toEntity()
        )
    }

    /**
     * Each subclass maps to its own InAppMessage2 subtype. Its type string is converted apart from
     * the outer message_type, so the two values can differ.
     */
    sealed class MessageResponse {
        abstract val type: String

        abstract fun toEntity(context: Context, id: Long): InAppMessage2

        data class SimpleMessageResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "title") val title: String,
            @Json(name = "image") val image: ThumbnailImageResponse,
            @Json(name = "description") val description: String
        ): MessageResponse() {

            /**
             * The image URL is resolved through getImageByDpi with the caller's context rather
             * than stored as a fixed string.
             */
            override fun toEntity(context: Context, id: Long): InAppMessage2.Simple {
                return InAppMessage2.Simple(
                    id = id,
                    inAppMessageType = BonusType.fromKey(type),
                    title = title,
                    imageUrl = image.getImageByDpi(context),
                    description = description
                )
            }
        }

        /**
         * Carries the same fields as SimpleMessageResponse; only the resulting InAppMessage2
         * subtype differs.
         */
        data class FirstDownloadBonusResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "title") val title: String,
            @Json(name = "image") val image: ThumbnailImageResponse,
            @Json(name = "description") val description: String
        ): MessageResponse() {

            override fun toEntity(context: Context, id: Long): InAppMessage2.FirstDownLoadBonus {
                return InAppMessage2.FirstDownLoadBonus(
                    id = id,
                    inAppMessageType = BonusType.fromKey(type),
                    title = title,
                    imageUrl = image.getImageByDpi(context),
                    description = description
                )
            }
        }
    }
}
