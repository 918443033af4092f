package app.question.ui

import dto.Doctor
import dto.User

/**
 * Clicks on a question row: its answer, or the question itself (by id).
 */
interface QuestionItemListener {
    fun onAnswerClick(question: User, answer: Doctor)

    fun onItemClick(id: Long)
}
