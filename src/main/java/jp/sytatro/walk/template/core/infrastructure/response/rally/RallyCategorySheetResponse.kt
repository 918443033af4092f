/*
 * Holds a category sheet's id, name and optional color, read from JSON keys of the same names.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json

data class RallyCategorySheetResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String?,
)
