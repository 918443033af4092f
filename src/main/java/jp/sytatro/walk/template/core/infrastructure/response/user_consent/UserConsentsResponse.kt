/*
 * Wraps the policy_consents array. toEntity maps it to UserConsent values, one per entry, in the
 * same order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.user_consent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.domain.entity.UserConsent

@JsonClass(generateAdapter = true)
data class UserConsentsResponse(
    @Json(name = "policy_consents") val policyConsents: List<UserConsentResponse>
) {
    fun toEntity(): List<UserConsent> {
        return policyConsents.map { it.toEntity() }
    }
}
