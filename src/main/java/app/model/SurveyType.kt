/*
 * Survey types, quiz or enquete, keyed by string; fromId throws NoSuchElementException on unknown
 * ids.
 */
package app.model

enum class SurveyType(val value: String) {
    Quiz("quiz"),
    Enquete("enquete");

    companion object {
        fun fromId(id: String): SurveyType {
            return SurveyType.values().first { it.value == id }
        }
    }
}
