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
 * Every call checks connectivity first, runs the request on the IO dispatcher, and turns a failed
 * response into a domain error carrying the HTTP code, or into HttpException.
 */
class FirstCallRemoteSource(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser
) : FileDataSource2{

    override suspend fun copyFileToStorage(
        uid: String,
        message: String,
        image: File?
    ) {
        // Offline, this throws before any request body is built or sent.
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }else {
            withContext(Dispatchers.IO) {
                val messageRequestBody = message.toRequestBody(MultipartBody.FORM)
                val imageRequestBody = image?.asRequestBody("image/*".toMediaTypeOrNull())

                // The image null check also smart-casts it so image.name can be used as the part's
                // file name. With no image, the part is sent as null.
                val multipartBody = if (image != null && imageRequestBody != null) {
                    MultipartBody.Part.createFormData("attached_image", image.name, imageRequestBody)
                } else null

                val response = client.execute {
                    it.replyFirstCallAnswer(uid, messageRequestBody, multipartBody)
                }

                // Success returns Unit; any response body is ignored.
                if (response.isSuccessful) return@withContext

                // A parsable error body becomes a domain error; anything else falls back to HttpException.
                response.errorBody()?.source()?.let { payload ->
                    errorConverter.parseWalkError(payload)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }

                // Reached when there is no error body or it does not parse.
                throw HttpException(response)
            }
        }
    }

    override suspend fun exportFile(
        title: String,
        expertType: ExpertType,
        request: Int,
        attachPhoto: File?
    ) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }else {
            withContext(Dispatchers.IO) {
                val titleBody = title.toRequestBody(MultipartBody.FORM)
                // The expert type is sent as its numeric value, as a plain-text form field.
                val expertTypeBody = expertType.value.toString().toRequestBody(MultipartBody.FORM)
                // The request Int travels as its decimal text, for example 3 becomes "3".
                val requestBody = request.toString().toRequestBody(MultipartBody.FORM)
                val imageRequestBody = attachPhoto?.asRequestBody("image/*".toMediaTypeOrNull())

                val multipartBody = if (attachPhoto != null && imageRequestBody != null) {
                    MultipartBody.Part.createFormData("attached_image", attachPhoto.name, imageRequestBody)
                } else null

                val response = client.execute {
                    it.postFirstCallConsultation(titleBody, expertTypeBody, requestBody, multipartBody)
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

    override suspend fun deleteFile(uid: String): FirstCallConsultationDetail? {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute {
                it.getFirstCallConsultationDetail(uid)
            }

            if (response.isSuccessful) {
                // A 2xx response with no body is not returned as null. It falls through to the
                // error handling below and ends in HttpException.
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

    override suspend fun getFileSize(size: Int): FirstCallConsultations? {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute {
                it.getFirstCallConsultations(size)
            }

            if (response.isSuccessful) {
                // As above, an empty successful body throws. The requested size is passed on to
                // toEntity along with the body.
                response.body()?.let { return@withContext it.toEntity(size) }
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
