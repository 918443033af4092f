/*
 * Holds a WalkNavigation's title, url, OpenMode and optional web view title in a plain data class
 * that is not a Room entity. It maps to and from the DTO field by field, with transitionType
 * passed through unchanged.
 */
package app.schema

import app.model.OpenMode
import dto.WalkNavigation

data class NavigationSchema(
    val title: String,
    val url: String,
    val transitionType: OpenMode,
    val webViewTitle: String?
) {
    companion object {
        fun fromNavigation(navigation: WalkNavigation) = NavigationSchema(
            title = navigation.title,
            url = navigation.url,
            transitionType = navigation.transitionType,
            webViewTitle = navigation.webViewTitle
        )
    }

    fun toNavigation() = WalkNavigation(
        title = title,
        url = url,
        transitionType = transitionType,
        webViewTitle = webViewTitle
    )
}
