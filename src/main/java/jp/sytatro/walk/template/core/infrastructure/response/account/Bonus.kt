/*
 * Maps the account bonus JSON to Kotlin properties, all optional, and turns it into the domain
 * Bonus. The JSON object nests a thumbnail image and a continuous-login block.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

@JsonClass(generateAdapter = true)
data class Bonus(
    @Json(name = "daily_login")
    val dailyLogin: Int?,
    @Json(name = "daily_login_image")
    val dailyLoginImage: ThumbnailImageResponse?,
    @Json(name = "continuous_login")
    val continuousLogin: ContinuousLoginResponse?
) {
    /**
     * The entity gets only the daily-login count and the image picked by getImageByDpi for this
     * context. A missing image stays null through the safe call, and continuousLogin is not passed
     * on.
     */
    fun toEntity(context: Context) = jp.sytatro.walk.template.core.domain.entity.Bonus(
        dailyLogin,
        dailyLoginImage?.getImageByDpi(context)
    )
}
