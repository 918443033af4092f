/*
 * Holds two required strings from a JSON object and turns them into a Benefit entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.domain.entity.Benefit
import app.model.BonusType

@JsonClass(generateAdapter = true)
data class BenefitCodeRegistrationResponse(
    @Json(name = "benefit_type")
    val benefitType: String,

    @Json(name = "message")
    val message: String
) {
    /**
     * benefitType is passed unchanged to BonusType.fromId, so how an unrecognised id is treated is
     * decided there.
     */
    fun toEntity() = Benefit(
        BonusType.fromId(benefitType), message
    )
}
