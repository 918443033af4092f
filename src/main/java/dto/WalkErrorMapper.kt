/*
 * Converts between WalkErrorJson and WalkError; only withCode sets statusCode, and the other paths
 * leave it null.
 */
package dto

import jp.sytatro.walk.template.core.domain.entity.WalkError
import jp.sytatro.walk.template.core.domain.entity.WalkErrorJson

fun WalkErrorJson.toWalkError(): WalkError = this.buildWalkError()

fun WalkError.toWalkErrorJson(): WalkErrorJson {
    return this.buildWalkErrorJson()
}

private fun WalkErrorJson.buildWalkError(): WalkError {
    // Messages are joined with a backslash followed by n, two characters rather than a line break,
    // so messages a and b give a\nb. Only a null list falls back to message and then hint; an
    // empty list yields an empty string.
    val message = this.errors
        ?.map { error ->
            error.message
        }
        ?.joinToString("\\n")
        ?: this.message
        ?: this.hint

    return WalkError(
        message = message,
        code = this.code,
        hint = this.hint,
        statusCode = null,
    )
}

private fun WalkError.buildWalkErrorJson(): WalkErrorJson {
    // errors is set to null here, so a round trip keeps only the already joined message.
    return WalkErrorJson(
        code = this.code,
        message = this.message,
        hint = this.hint,
        errors = null,
    )
}

fun WalkError.withCode(statusCode: Int) = WalkError(
    message = this.message,
    code = this.code,
    hint = this.hint,
    statusCode = statusCode,
)
