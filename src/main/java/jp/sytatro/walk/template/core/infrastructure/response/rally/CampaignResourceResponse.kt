/*
 * Holds a campaign's fields as decoded from JSON, with the images as nested responses and the
 * start and end times as raw strings. toEntity converts it to a CampaignResource by passing the
 * Context to each image's getImageByDpi and parsing both times.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CampaignResource
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CampaignResourceResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "sheet_id") val sheetId: Long,
    @Json(name = "title") val title: String,
    @Json(name = "thumbnail_image") val thumbnailImage: ThumbnailImageResponse,
    @Json(name = "title_image") val titleImage: ThumbnailImageResponse,
    @Json(name = "banner_image") val bannerImage: ThumbnailImageResponse,
    @Json(name = "description") val description: String,
    @Json(name = "starts_at") val startsAt: String,
    @Json(name = "ends_at") val endsAt: String
) {
    /**
     * ZonedDateTime.parse expects ISO zoned date-time text with an offset or zone, and throws
     * DateTimeParseException otherwise, so one malformed timestamp makes the whole conversion
     * fail.
     */
    fun toEntity(context: Context) = CampaignResource(
        id = id,
        sheetId = sheetId,
        title = title,
        thumbnailImageUrl = thumbnailImage.getImageByDpi(context),
        titleImageUrl = titleImage.getImageByDpi(context),
        bannerImageUrl = bannerImage.getImageByDpi(context),
        description = description,
        startsAt = ZonedDateTime.parse(startsAt),
        endsAt = ZonedDateTime.parse(endsAt)
    )
}
