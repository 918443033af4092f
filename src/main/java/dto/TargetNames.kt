package dto

/**
 * Target names written into user logs.
 */
object TargetNames {
    fun question() = "question"
}
