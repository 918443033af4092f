package jp.sytatro.walk.template.core.infrastructure.response.specialdeals

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.SpecialDeals
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

/**
 * One affiliate advertisement of the special deals list.
 */
@JsonClass(generateAdapter = true)
data class AffiliateAdvertisementResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "navigation") val navigation: WalkNavigationResponse,
    @Json(name = "image") val image: ThumbnailImageResponse,
) {
    /**
     * The context picks the image variant for the screen density.
     */
    fun toEntity(context: Context): SpecialDeals =
        SpecialDeals(
            id = id,
            title = title,
            navigation = navigation.toEntity(),
            imageUrl = image.getImageByDpi(context),
        )
}
