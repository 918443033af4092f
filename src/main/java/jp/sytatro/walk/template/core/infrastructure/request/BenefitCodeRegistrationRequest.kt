/*
 * Holds a benefit code that Moshi maps to and from the JSON key "value".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitCodeRegistrationRequest(
    @Json(name = "value") val benefitCode: String
)
