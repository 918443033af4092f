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
    suspend fun cancelTransfers(): QuestionSearchKeywords

    suspend fun downloadFile(id: Long): QuestionsHistory

    suspend fun retryTransfer(id: Long): QuestionDetail

    suspend fun saveLabel(id: Long, answerReview: AnswerReview)

    suspend fun uploadChunk(path: String, index: Int, file: File?): Boolean

    suspend fun uploadFile(path: String?, id: Long): QuestionSearch
}
