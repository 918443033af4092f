/*
 * Code types keyed by their string values.
 */
package app.model

enum class CodeType(val value: String) {
    JanCode("jan_code"),
    FixedUrl("fixed_url"),
    UniqueCode("unique_code"),
    Image("image");

    companion object {
        /**
         * first throws NoSuchElementException when the id matches no value, so callers must pass a
         * known id.
         */
        fun fromId(id: String): CodeType {
            return CodeType.values().first { it.value == id }
        }
    }
}
