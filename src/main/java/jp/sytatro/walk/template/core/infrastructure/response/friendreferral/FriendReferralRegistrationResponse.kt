/*
 * Holds the JSON reply to a friend referral registration, which is one required message, and
 * converts it into the FriendReferralRegistration dto.
 */
package jp.sytatro.walk.template.core.infrastructure.response.friendreferral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.FriendReferralRegistration

@JsonClass(generateAdapter = true)
data class FriendReferralRegistrationResponse(
    @Json(name = "message") val message: String,
) {
    /**
     * Copies the message unchanged into the dto.
     */
    fun toEntity(): FriendReferralRegistration {
        return FriendReferralRegistration(message = message)
    }
}
