/*
 * Request body carrying one required type string under the key "type".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SheetRequest(
    @Json(name = "type") val type: String
)
