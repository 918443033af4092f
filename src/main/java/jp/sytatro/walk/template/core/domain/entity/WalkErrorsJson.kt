/*
 * Holds one per-attribute error entry, in which both attribute and message are required strings.
 */
package jp.sytatro.walk.template.core.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalkErrorsJson(
        val attribute: String,
        val message: String
)
