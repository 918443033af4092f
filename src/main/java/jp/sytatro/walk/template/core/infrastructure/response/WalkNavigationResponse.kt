/*
 * Moshi-mapped navigation payload with a title, URL, transition type and optional web view title,
 * which toEntity converts into the domain WalkNavigation.
 */
package jp.sytatro.walk.template.core.infrastructure.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.WalkNavigation
import app.model.OpenMode

@JsonClass(generateAdapter = true)
data class WalkNavigationResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "transition_type")
    val transitionType: String,
    @Json(name = "webview_title")
    val webViewTitle: String?
) {
    /**
     * The transition_type string is resolved through OpenMode.fromId, and every other field is
     * passed through unchanged.
     */
    fun toEntity() =
        WalkNavigation(
            title = title,
            url = url,
            transitionType = OpenMode.fromId(transitionType),
            webViewTitle = webViewTitle
        )
}
