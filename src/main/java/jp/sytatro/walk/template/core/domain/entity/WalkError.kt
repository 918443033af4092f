/*
 * Throwable error holding a code plus an optional message, hint and status code, with message
 * overriding the one from Exception.
 */
package jp.sytatro.walk.template.core.domain.entity

data class WalkError(
        override val message: String?,
        val code: String,
        val hint: String?,
        val statusCode: Int?,
) : Exception() {
}
