/*
 * Wraps an optional check result and maps it to CheckActiveRally, passing null through when the
 * response carried no result.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckActiveRally

@JsonClass(generateAdapter = true)
data class CheckActiveRallyResponse(
    @Json(name = "result") val result: CheckActiveRallyResultResponse?
) {
    fun toEntity(context: Context): CheckActiveRally {
        return CheckActiveRally(result?.toEntity(context))
    }
}
