/*
 * Maps how a link is opened from its string id; fromId throws on unknown ids.
 */
package app.model

enum class OpenMode(val value: String) {
    Deeplink("deeplink"),
    Webview("webview"),
    WebviewWithAuth("webview_with_auth"),
    Browser("browser");

    companion object {
        fun fromId(id: String): OpenMode = OpenMode.values().first { it.value == id }
    }
}
