/*
 * Plain class, not a data class, so eventType is mutable and equality is by identity.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckInBannerEventRequest(
    @Json(name = "event_type") var eventType: String
)
