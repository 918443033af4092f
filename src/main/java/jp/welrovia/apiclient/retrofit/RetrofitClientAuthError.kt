/*
 * RetrofitClientError that toRetrofitClientError builds for HTTP 401; cause may be null.
 */
package jp.welrovia.apiclient.retrofit

class RetrofitClientAuthError(cause: Throwable?) :
    RetrofitClientError(
        "Retrofit Client Auth Error",
        cause,
    )
