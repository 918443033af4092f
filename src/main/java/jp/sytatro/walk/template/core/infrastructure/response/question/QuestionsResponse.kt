/*
 * Parsed by a Moshi-generated adapter; answer is null when its key is absent or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Answer
import dto.Question2
import dto.QuestionDashboard

/**
 * One question with its answer, if it has one yet.
 */
@JsonClass(generateAdapter = true)
data class QuestionsResponse(
    @Json(name = "question") val question: QuestionResponse,
    @Json(name = "answer") val answer: AnswerResponse?
) {
    /**
     * Uses only its arguments, so callers convert question and answer first.
     */
    fun toEntity(question: Question2, answer: Answer?) = QuestionDashboard(question = question, answer = answer)
}
