/*
 * Maps each participation state to its text label; fromLabel throws NoSuchElementException when no
 * label matches.
 */
package dto

/**
 * 参加状態
 */
enum class ParticipationState(val label: String) {
    Nothing("nothing"),
    Doing("doing"),
    ;

    companion object Lookup {
        fun fromLabel(label: String): ParticipationState {
            return values().first { it.label == label }
        }
    }
}
