/*
 * Holds a bonus amount and an optional image; toEntity turns the image into a URL via
 * getImageByDpi with the context, or null when the image is absent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckBonus

@JsonClass(generateAdapter = true)
data class CheckPointCheckBonusResponse(
    @Json(name = "check_bonus_image") val checkBonusImage: ThumbnailImageResponse?,
    @Json(name = "amount") val amount: Long
) {
    fun toEntity(context: Context): CheckBonus {
        return CheckBonus(checkBonusImageUrl = checkBonusImage?.getImageByDpi(context), amount = amount)
    }
}
