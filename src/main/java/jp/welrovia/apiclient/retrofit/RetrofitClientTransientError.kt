/*
 * Fallback for IO failures and any other unmapped exception.
 */
package jp.welrovia.apiclient.retrofit

class RetrofitClientTransientError(cause: Throwable) :
    RetrofitClientError(
        "Retrofit Client Transient Error",
        cause,
    )
