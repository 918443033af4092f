package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.QuestionSearch

/**
 * APIのレスポンス部分
 * レスポンス用のクラスを作成
 */
@JsonClass(generateAdapter = true)
data class QuestionSearchResponse(
    @Json(name = "result_count") val resultCount: Long,
    @Json(name = "have_next_page") val haveNextPage: Boolean,
    @Json(name = "questions") val questions: List<QuestionsResponse>
) {
    /**
     * entity用に詰め替え
     */
    fun toEntity(query: String?, lastPageNo: Long): QuestionSearch =
        QuestionSearch(
            query = query,
            resultCount = resultCount,
            haveNextPage = haveNextPage,
            questions = questions.map { it.toEntity(it.question.toEntity(), it.answer?.toEntity()) },
            lastPageNo = lastPageNo
        )
}
