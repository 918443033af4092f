/*
 * Maps stored strings to action states; fromValue throws NoSuchElementException on null or
 * unmatched input.
 */
package dto

enum class ActionState(val value: String) {
    Nothing("nothing"),
    Doing("doing");

    companion object {
        fun fromValue(value: String?): ActionState = values().first { it.value == value }
    }
}
