/*
 * Maps display-mode strings to constants; fromId throws NoSuchElementException when no value
 * matches.
 */
package app.model

enum class DisplayMode(val value: String) {
    TextOnly("text_only"),
    ImageOnly("image_only"),
    ImageBeforeText("image_before_text"),
    TextBeforeImage("text_before_image");

    companion object {
        fun fromId(id: String): DisplayMode = DisplayMode.values().first { it.value == id }
    }
}
