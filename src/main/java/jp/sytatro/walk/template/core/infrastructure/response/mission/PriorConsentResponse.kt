/*
 * Carries a required description and an optional navigation block and maps them to
 * MissionPriorConsent. A null navigation stays null, and only a present one is converted through
 * its own toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionPriorConsent

@JsonClass(generateAdapter = true)
data class PriorConsentResponse(
    @Json(name = "description")
    val description: String,
    @Json(name = "navigation")
    val navigation: WalkNavigationResponse?,
) {
    fun toEntity(): MissionPriorConsent {
        return MissionPriorConsent(
            description = description,
            navigation = navigation?.toEntity(),
        )
    }
}
