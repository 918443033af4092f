/*
 * Maps a check-in banner JSON object onto the CheckInBanner entity, reading fields through Moshi's
 * @Json names. The image object becomes a single URL picked by getImageByDpi with the Context, and
 * a missing navigation object stays null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import dto.CheckInBanner
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

data class CheckInBannerResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "title") val title: String,
        @Json(name = "body") val body: String,
        @Json(name = "background_color_code") val backgroundColorCode: String,
        @Json(name = "image") val image: ThumbnailImageResponse,
        @Json(name = "navigation") val navigation: WalkNavigationResponse?
) {
    /**
     * The Context is used only to choose the image variant, and every other field is copied
     * unchanged.
     */
    fun toEntity(context: Context): CheckInBanner {
        return CheckInBanner(
                id = id,
                title = title,
                body = body,
                backgroundColorCode = backgroundColorCode,
                imageUrl = image.getImageByDpi(context),
                navigation = navigation?.toEntity()
        )
    }
}
