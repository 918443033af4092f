package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.QuestionDetail

/**
 * APIのレスポンス部分（設問詳細）
 */
@JsonClass(generateAdapter = true)
data class QuestionsDetailResponse(
    @Json(name = "question") val question: DetailQuestionResponse,
    @Json(name = "answers") val answers: List<DetailAnswerResponse>
) {
    /**
     * entity用に詰め替え
     */
    fun toEntity(): QuestionDetail =
        QuestionDetail(
            question = question.toEntity(),
            answers = answers.map { it.toEntity() }
        )
}
