/*
 * Holds one month's point calendar as decoded from JSON and turns it into a PointCalendar with a
 * start date, an image map keyed by mapping key, and converted day entries.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.PointCalendar
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class PointCalendarResponse(
    @Json(name = "title") val title: String,
    @Json(name = "target_month") val targetMonth: String,
    @Json(name = "image_mapping") val imageMapping: List<PointCalendarImageMappingResponse>,
    @Json(name = "dates") val dates: List<PointCalendarDateResponse>
) {

    fun toEntity(context: Context): PointCalendar {
        // Parse the target month as the first day of that month.
        val date = LocalDate.parse("%s-%s".format(targetMonth, "01"))
        // When two mappings share a key, associate keeps the later one.
        val mapping = imageMapping.associate {
            it.key to it.image.getImageByDpi(context)
        }
        return PointCalendar(
            title,
            date,
            mapping,
            dates.map { it.toEntity() }
        )
    }
}
