/*
 * Holds the user profile fields as they arrive in JSON and turns them into a UserInfo, parsing the
 * sex string through GenderKey and the birthday string into a LocalDate.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.UserInfo
import app.model.GenderKey
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "sex") val sex: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "height") val height: Double?,
    @Json(name = "weight") val weight: Double?
) {
    fun toEntity(): UserInfo {
        val gender = GenderKey.fromValue(sex)
        // A null birthday stays null, while a non-null one must be an ISO date such as 1990-04-01
        // or LocalDate.parse throws.
        val bdate = birthday?.let { LocalDate.parse(it) }
        return UserInfo(gender, bdate, height, weight)
    }
}
