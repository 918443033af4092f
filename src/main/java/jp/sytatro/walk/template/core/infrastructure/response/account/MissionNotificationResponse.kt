/*
 * Holds one mission notification read from JSON under snake_case keys, and converts it to the
 * MissionNotification domain type.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionNotification
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

@JsonClass(generateAdapter = true)
data class MissionNotificationResponse(
    @Json(name = "mission_id")
    val missionId: Long,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "banner_image")
    val bannerImage: ThumbnailImageResponse
) {

    /**
     * Copies the three scalar fields as they are; the banner becomes whatever
     * bannerImage.getImageByDpi returns for this Context, so a Context is needed here.
     */
    fun toEntity(context: Context): MissionNotification =
        MissionNotification(missionId, title, description, bannerImage.getImageByDpi(context))

}
