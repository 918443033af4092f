package dto

/**
 * Action names written into user logs.
 */
object ActionNames {
    fun questionClick() = "question_click"
    fun questionSearch() = "question_search"
}
