/*
 * Sends and fetches question data for FileTransferDataSource through ApiServiceCaller. Every
 * method except loadQuestionSearchKeywords moves to Dispatchers.IO, throws NetworkConnectException
 * when isNetworkAvailable(context) is false, then runs one call through client.execute. A
 * successful response with a body is mapped to a domain object with toEntity. Any other outcome
 * ends in an exception, usually HttpException. Only postAnswerReview first asks errorConverter to
 * turn the error body into a typed error. loadQuestionSearchKeywords sends no request and reads
 * seasonal keyword arrays from resources.
 */
package app.account

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.data.source.FileTransferDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import app.data.source2.CouponDao
import app.resources.R

import dto.AnswerReview
import dto.QuestionDetail
import dto.QuestionSearch
import dto.QuestionSearchKeyword
import dto.QuestionSearchKeywords
import dto.QuestionsHistory
import dto.withCode

import org.threeten.bp.Month

import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.QuestionAnswerReviewRequest

import org.threeten.bp.ZonedDateTime

import retrofit2.HttpException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

/**
 * The context is used both for the network check and for resource lookups.
 */
class QuestionRepositoryImpl(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
    private val unreadCountDao: CouponDao
) : FileTransferDataSource {

    /**
     * 設問回答のレビューを送信します。
     * </br>
     * @param answerId 設問回答ID
     * @param answerReview レビュー内容
     * @return Unit
     */
    override suspend fun postAnswerReview(answerId: Long, answerReview: AnswerReview) {
        withContext(Dispatchers.IO) {
            // This check runs before the request body is built, so nothing is sent while offline.
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            val bodyRequest = QuestionAnswerReviewRequest (
                answerReview.score,
                answerReview.comment
            )
            val response = client.execute { it.reviewQuestionAnswer(answerId, bodyRequest) }
            if (response.isSuccessful) {
                // A success returns Unit, and any response body is ignored.
                return@withContext
            }
            // If the error body exists and parses, the parsed error is thrown with the HTTP status
            // attached, so a parseable 400 surfaces as that error carrying 400. A missing or
            // unparseable body falls through to the HttpException below.
            response.errorBody()?.source()?.let { body ->
                errorConverter.parseWalkError(body)?.let { error ->
                    throw error.withCode(response.code())
                }
            }
            throw HttpException(response)
        }
    }

    /**
     * 設問を検索します。
     * </br>
     * @param keyword 検索キーワード
     * @return 検索結果
     */
    override suspend fun searchQuestions(keyword: String?, page: Long): QuestionSearch {
        return withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            // A null keyword is sent as an empty string, but toEntity still receives the original
            // keyword, which may be null, together with the page.
            val response = client.execute { it.searchQuestions(keyword ?: "", page) }
            if (response.isSuccessful) {
                // A successful status with a null body skips this block and still throws
                // HttpException, so a 2xx status alone is not enough.
                response.body()?.let { actual ->
                    return@withContext actual.toEntity(keyword, page)
                }
            }
            throw HttpException(response)
        }
    }

    /**
     * 現在の月に応じた設問検索キーワードを取得します。
     * </br>
     * @return 設問検索キーワード
     */
    override suspend fun loadQuestionSearchKeywords(): QuestionSearchKeywords {
        return withContext(Dispatchers.IO) {
            // The current month picks a three-month keyword array. For example, January maps to
            // the December-to-February array and April to the March-to-May array.
            val monthResId = when (ZonedDateTime.now().month) {
                Month.DECEMBER, Month.JANUARY, Month.FEBRUARY -> R.array.question_search_keyword_12_to_2
                Month.MARCH, Month.APRIL, Month.MAY -> R.array.question_search_keyword_3_to_5
                Month.JUNE, Month.JULY, Month.AUGUST -> R.array.question_search_keyword_6_to_8
                Month.SEPTEMBER, Month.OCTOBER, Month.NOVEMBER -> R.array.question_search_keyword_9_to_11
                else -> throw IllegalStateException("Invalid month error.")
            }

            // Each resource string is wrapped in QuestionSearchKeyword in array order, and an
            // empty array gives an empty list.
            val keywords =
                context.resources.getStringArray(monthResId).map { QuestionSearchKeyword(it) }
            return@withContext QuestionSearchKeywords(keywords)
        }
    }

    /**
     * 設問の履歴を取得します。
     * </br>
     * @return 設問の履歴
     */
    override suspend fun getQuestionsHistory(page: Long): QuestionsHistory {
        return withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            val response = client.execute { it.getQuestionsHistory(page) }
            if (response.isSuccessful) {
                // As in searchQuestions, a success with a null body ends in HttpException.
                response.body()?.let { actual ->
                    return@withContext actual.toEntity(page)
                }
            }
            throw HttpException(response)
        }
    }

    /**
     * 設問IDから設問詳細を取得します。
     * </br>
     * @param questionId 設問ID
     * @return 設問詳細
     */
    override suspend fun getQuestionDetail(questionId: Long): QuestionDetail {
        return withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            val response = client.execute { it.getQuestionsDetail(questionId) }
            if (response.isSuccessful) {
                // A null body on a successful response also throws HttpException here.
                response.body()?.let { actual ->
                    return@withContext actual.toEntity()
                }
            }
            throw HttpException(response)
        }
    }

    override suspend fun postQuestion(content: String, speciality: Int, attachment: File?): Boolean {
        return withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            // These locals shadow the parameters and turn them into form-data bodies. The
            // speciality is sent as its decimal text, so 3 becomes "3".
            val content = content.toRequestBody(MultipartBody.FORM)
            val speciality = speciality.toString().toRequestBody(MultipartBody.FORM)
            // 添付ファイルがある場合のみ画像パートを作成する
            var multipartBody =  attachment?.let { file ->
                val requestBody = file.asRequestBody("image/*".toMediaType())
                MultipartBody.Part.createFormData("attachment", file.getName(), requestBody)
            }
            // When attachment is null, multipartBody is null and the question is sent without an
            // attachment part.
            val response = client.execute { it.postQuestion(content, speciality, multipartBody) }
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // Failures have already thrown above, so this line only ever returns true.
            return@withContext response.isSuccessful
        }
    }
}
