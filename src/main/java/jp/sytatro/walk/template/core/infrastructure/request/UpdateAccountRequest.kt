/*
 * Request body for account updates in which all four fields are optional; fromUserInfo copies them
 * from UserInfo.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.UserInfo
import org.threeten.bp.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class UpdateAccountRequest(
    @Json(name = "sex") val sex: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "height") val height: Double?,
    @Json(name = "weight") val weight: Double?
) {
    companion object {
        /**
         * The birthday is formatted as year-month-day, so 5 April 1990 becomes "1990-04-05". A
         * null birthday stays null through the safe call.
         */
        fun fromUserInfo(userInfo: UserInfo): UpdateAccountRequest {
            return UpdateAccountRequest(
                sex = userInfo.gender.value,
                birthday = userInfo.birthday?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                height = userInfo.height,
                weight = userInfo.weight
            )
        }
    }
}
