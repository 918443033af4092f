package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.QuestionsHistory

/**
 * APIのレスポンス部分（設問の履歴）
 */
@JsonClass(generateAdapter = true)
data class QuestionsHistoryResponse(
    @Json(name = "have_next_page") val haveNextPage: Boolean,
    @Json(name = "questions") val questions: List<QuestionsResponse>
) {
    /**
     * entity用に詰め替え
     */
    fun toEntity(lastPageNo: Long): QuestionsHistory =
        QuestionsHistory(
            haveNextPage = haveNextPage,
            questions = questions.map { it.toEntity(it.question.toEntity(), it.answer?.toEntity()) },
            lastPageNo = lastPageNo
        )
}
