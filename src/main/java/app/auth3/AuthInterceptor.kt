/*
 * Adds an HTTP Basic Authorization header, built from the user name and password embedded in the
 * request URL, before passing the request down the OkHttp chain.
 */
package app.auth3

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val user = request.url.username
        val password = request.url.password
        // Both parts must be non-empty. A URL with only a user name goes out unchanged. header()
        // replaces any Authorization value already set.
        return if (user.isNotEmpty() && password.isNotEmpty())
            chain.proceed(request.newBuilder().header("Authorization", Credentials.basic(user, password)).build())
        else
            chain.proceed(request)
    }
}
