/*
 * Holds the dashboard's list of questions and maps each item to its entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionDashboardResponse(
    @Json(name = "questions") val questions: List<QuestionsResponse>
) {
    /**
     * Each item's toEntity gets its converted question and its answer. The answer is converted
     * only when present and is passed as null otherwise.
     */
    fun toEntity() = questions.map { questionResponse ->
        questionResponse.toEntity(
            questionResponse.question.toEntity(),
            questionResponse.answer?.toEntity()
        )
    }
}
