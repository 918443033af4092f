/*
 * Progress states, each matched to a text label.
 */
package dto

enum class ProgressState(val label: String) {
    Nothing("nothing"),
    Doing("doing");

    companion object {
        /**
         * Throws NoSuchElementException when no label matches, including null.
         */
        fun fromLabel(label: String?) = values().first { it.label == label }
    }
}
