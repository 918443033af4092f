/*
 * Holds a JSON error body in which code is required and message, hint and the per-attribute errors
 * may be null or absent.
 */
package jp.sytatro.walk.template.core.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalkErrorJson(
        val code: String,
        val message: String?,
        val hint: String?,
        val errors: List<WalkErrorsJson>?,
)
