/*
 * Unchecked base error for the API client, with a companion that maps any exception to one of its
 * subtypes.
 */
package jp.welrovia.apiclient.retrofit

import java.io.IOException
import retrofit2.HttpException

abstract class RetrofitClientError(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause) {

    companion object {
        /**
         * An HttpException with 401 becomes an auth error and one with 500 becomes an HTTP error.
         * An IOException yields its first suppressed exception if that is already a
         * RetrofitClientError, and otherwise a transient error.
         */
        fun toRetrofitClientError(error: Exception): RetrofitClientError =
            when (error) {
                is HttpException ->
                    if (error.code() == 401) {
                        RetrofitClientAuthError(cause = error)
                    } else {
                        RetrofitClientHttpError(httpException = error)
                    }

                is IOException -> {
                    error.suppressed.getOrNull(0) as? RetrofitClientError
                        ?: RetrofitClientTransientError(cause = error)
                }

                else -> error as? RetrofitClientError ?: RetrofitClientTransientError(cause = error)
            }
    }
}
