/*
 * Holds a check-in spot decoded from JSON, in which every field, including the icon image set, is
 * non-nullable, and maps it to the CheckInSpot domain object for display.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckInSpot

@JsonClass(generateAdapter = true)
data class CheckInSpotResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "distance") val distance: Int,
    @Json(name = "address") val address: String,
    @Json(name = "icon_image") val iconImage: CheckInSpotIconImageResponse,
    @Json(name = "double_miles") val doubleMiles: Boolean,
) {
    /**
     * The full icon set is reduced to one image through getImageByDpi with the given context, and
     * doubleMiles is carried over under the name isDoubleMilesSpot.
     */
    fun toEntity(context: Context): CheckInSpot = CheckInSpot(
        id = id,
        name = name,
        distance = distance,
        address = address,
        iconImage = iconImage.getImageByDpi(context),
        isDoubleMilesSpot = doubleMiles
    )
}
