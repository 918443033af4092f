package dto

/**
 * Screen names written into user logs.
 */
object ScreenNames {
    fun question() = "question"
}
