/*
 * Wraps a non-401 HttpException, for example with the message "Retrofit Client HTTP Error 500".
 */
package jp.welrovia.apiclient.retrofit

import retrofit2.HttpException

class RetrofitClientHttpError(
    private val httpException: HttpException,
) : RetrofitClientError(
        "Retrofit Client HTTP Error ${httpException.code()}",
        httpException,
    )
