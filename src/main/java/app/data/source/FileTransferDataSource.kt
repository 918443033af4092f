/*
 * History and search are paged by a Long page number, and both posts take Long or Int arguments
 * alongside the content.
 */
package app.data.source

import dto.AnswerReview
import dto.QuestionDetail
import dto.QuestionSearch
import dto.QuestionSearchKeywords
import dto.QuestionsHistory
import java.io.File

/**
 * Health questions: search, history, detail, answer reviews and attachments, with the inherited
 * network check.
 */
interface FileTransferDataSource : NetworkConnectivity {
    suspend fun loadQuestionSearchKeywords(): QuestionSearchKeywords

    suspend fun getQuestionsHistory(page: Long): QuestionsHistory

    suspend fun getQuestionDetail(questionId: Long): QuestionDetail

    suspend fun postAnswerReview(answerId: Long, answerReview: AnswerReview)

    /**
     * Unlike postAnswerReview, this returns a Boolean; the attachment may be null.
     */
    suspend fun postQuestion(content: String, speciality: Int, attachment: File?): Boolean

    /**
     * The keyword is nullable, so a search can run without one.
     */
    suspend fun searchQuestions(keyword: String?, page: Long): QuestionSearch
}
