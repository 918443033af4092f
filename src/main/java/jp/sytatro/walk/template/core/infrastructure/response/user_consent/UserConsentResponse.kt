/*
 * Holds one consent entry read from JSON under the keys id, description and navigation. toEntity
 * turns it into the domain UserConsent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.user_consent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.domain.entity.UserConsent
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse

@JsonClass(generateAdapter = true)
data class UserConsentResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "description") val description: String,
    @Json(name = "navigation") val navigation: WalkNavigationResponse
) {
    /**
     * id and description are copied as they are. The nested navigation is converted through its
     * own toEntity, so the whole tree becomes domain objects.
     */
    fun toEntity(): UserConsent {
        return UserConsent(
            id = id,
            description = description,
            navigation = navigation.toEntity()
        )
    }
}
