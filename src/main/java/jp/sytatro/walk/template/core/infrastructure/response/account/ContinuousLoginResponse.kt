/*
 * Holds one continuous-login entry, in which count and stamp_animation are required and
 * acquired_mile is optional. toEntity flattens it into ContinuousLoginBonus and keeps only the
 * animation's url.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.ContinuousLoginBonus

@JsonClass(generateAdapter = true)
data class ContinuousLoginResponse(
    @Json(name = "count")
    val count: Int,
    @Json(name = "stamp_animation")
    val stampAnimation: StampAnimationResponse,
    @Json(name = "acquired_mile")
    val acquiredMile: Int?
) {
    fun toEntity() = ContinuousLoginBonus(
        count,
        stampAnimation.url,
        acquiredMile
    )
}
