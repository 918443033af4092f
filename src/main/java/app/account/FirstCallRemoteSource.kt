/*
 * Uploads first-call replies and consultations as multipart forms and fetches consultation details
 * and paged consultation lists from a remote API. Each method first checks the network and throws
 * NetworkConnectException when it is unavailable. Otherwise it switches to Dispatchers.IO, runs
 * one service call through ApiServiceCaller, and looks at the Retrofit Response. A successful
 * result returns Unit or a mapped entity. A failure throws either a parsed domain error tagged
 * with the HTTP status code or an HttpException.
 */
package app.account

import android.content.Context
import app.data.source.FileDataSource2
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import app.model.ExpertType
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.FirstCallConsultationDetail
import dto.FirstCallConsultations
import dto.withCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.File

/**
 * The context is used only for the network check. errorConverter turns error-body bytes into
 * domain errors, and client wraps the service so each method passes it a lambda that receives the
 * service instance.
 */
class FirstCallRemoteSource(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser
) : FileDataSource2{

    /**
     * Sends the reply text plus an optional image for the given answer. It returns normally only
     * on a successful response and throws in every other case.
     */
    override suspend fun postFirstCallAnswerReply(
        answerId: String,
        content: String,
        attachedImage: File?
    ) {
        // The check runs before any request body is built, so an offline call fails fast without
        // touching the file or the client.
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }else {
            withContext(Dispatchers.IO) {
                // The text goes as its own form part, not as a file.
                val contentRequestBody = content.toRequestBody(MultipartBody.FORM)
                // A wildcard image media type is used whatever the file's real format. This is
                // null when no file is given.
                val imageRequestBody = attachedImage?.asRequestBody("image/*".toMediaTypeOrNull())

                // The image null check also smart-casts it so attachedImage.name can be used as the
                // part's file name. With no image, the part is sent as null.
                val multipartBody = if (attachedImage != null && imageRequestBody != null) {
                    MultipartBody.Part.createFormData("attached_image", attachedImage.name, imageRequestBody)
                } else null

                val response = client.execute {
                    it.replyFirstCallAnswer(answerId, contentRequestBody, multipartBody)
                }

                // return@withContext ends the IO block with Unit, so the method completes without
                // reaching the error handling below.
                if (response.isSuccessful) return@withContext

                // A parsable error body becomes a domain error; anything else falls back to HttpException.
                response.errorBody()?.source()?.let { payload ->
                    errorConverter.parseWalkError(payload)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }

                // Reached when there is no error body, or when parseWalkError returns null for it.
                throw HttpException(response)
            }
        }
    }

    /**
     * Posts a new consultation with its text, expert type, category and an optional image, each as
     * a separate multipart part. Errors are handled the same way as for replies.
     */
    override suspend fun postFirstCallConsultation(
        content: String,
        expertType: ExpertType,
        category: Int,
        attachedImage: File?
    ) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }else {
            withContext(Dispatchers.IO) {
                val contentBody = content.toRequestBody(MultipartBody.FORM)
                // Only the expert type's value is sent, converted to its string form.
                val expertTypeBody = expertType.value.toString().toRequestBody(MultipartBody.FORM)
                // The category Int travels as its decimal text, for example 3 becomes "3".
                val categoryBody = category.toString().toRequestBody(MultipartBody.FORM)
                val imageRequestBody = attachedImage?.asRequestBody("image/*".toMediaTypeOrNull())

                val multipartBody = if (attachedImage != null && imageRequestBody != null) {
                    MultipartBody.Part.createFormData("attached_image", attachedImage.name, imageRequestBody)
                } else null

                val response = client.execute {
                    it.postFirstCallConsultation(contentBody, expertTypeBody, categoryBody, multipartBody)
                }

                if (response.isSuccessful) return@withContext

                response.errorBody()?.source()?.let { payload ->
                    errorConverter.parseWalkError(payload)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }

                throw HttpException(response)
            }
        }
    }

    /**
     * Returns the consultation detail mapped through toEntity, or throws on a failed or empty
     * response.
     */
    override suspend fun getFirstCallConsultationDetail(consultationId: String): FirstCallConsultationDetail? {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute {
                it.getFirstCallConsultationDetail(consultationId)
            }

            if (response.isSuccessful) {
                // A successful response with a null body skips this return. Retrofit gives a null
                // errorBody for successful responses, so control falls through to the
                // HttpException below.
                response.body()?.let { return@withContext it.toEntity() }
            }

            response.errorBody()?.source()?.let { payload ->
                errorConverter.parseWalkError(payload)?.let { error ->
                    throw error.withCode(response.code())
                }
            }

            throw HttpException(response)
        }
    }

    override suspend fun getFirstCallConsultations(page: Int): FirstCallConsultations? {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute {
                // The page number is passed to the service unchanged, with no range check here.
                it.getFirstCallConsultations(page)
            }

            if (response.isSuccessful) {
                // As above, an empty successful body throws. The requested page is passed on to
                // toEntity along with the body.
                response.body()?.let { return@withContext it.toEntity(page) }
            }

            response.errorBody()?.source()?.let { payload ->
                errorConverter.parseWalkError(payload)?.let { error ->
                    throw error.withCode(response.code())
                }
            }

            throw HttpException(response)
        }
    }
}
