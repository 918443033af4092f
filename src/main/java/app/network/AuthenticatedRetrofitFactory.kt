/*
 * Builds a new Retrofit for each access token and attaches the token through a custom call factory
 * rather than an interceptor, so the shared OkHttpClient itself carries no token. getAccessToken
 * maps the auth source's result onto the API client's error types.
 */
package app.network

import auth.AuthResult
import auth.AuthStateSource
import java.net.URL
import jp.welrovia.apiclient.retrofit.RetrofitClientAuthError
import jp.welrovia.apiclient.retrofit.RetrofitClientTransientError
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

class AuthenticatedRetrofitFactory(
    private val tokenProvider: AuthStateSource,
    private val baseUrl: URL,
    private val okHttpClient: OkHttpClient,
    private val retrofitCustomization: ((Retrofit.Builder) -> Unit)?,
) {
    private fun createRetrofit(accessToken: String?): Retrofit {
        val builder =
            Retrofit
                .Builder()
                .callFactory(
                    object : Call.Factory {
                        // When a token is given, adds "Authorization: Bearer <token>" to each
                        // request; a null token sends the request unchanged.
                        override fun newCall(request: Request): Call =
                            if (accessToken == null) {
                                okHttpClient.newCall(request)
                            } else {
                                okHttpClient.newCall(
                                    request
                                        .newBuilder()
                                        .addHeader("Authorization", "Bearer $accessToken")
                                        .build(),
                                )
                            }
                    },
                ).baseUrl(baseUrl)
        // Applied after the base URL and call factory are set, so the hook can add converters or
        // override either setting before build.
        retrofitCustomization?.invoke(builder)
        return builder.build()
    }

    fun createService(
        serviceClass: Class<*>,
        accessToken: String?,
    ): Any = createRetrofit(accessToken).create(serviceClass)

    /**
     * Asks the source for a fresh state on each call. A transient failure and an auth failure
     * become distinct exception types, each carrying the source's error.
     */
    @Suppress("ThrowsCount")
    suspend fun getAccessToken(): String =
        when (val result = tokenProvider.getFreshAuthState()) {
            is AuthResult.Success -> result.token

            is AuthResult.TransientError -> {
                throw RetrofitClientTransientError(result.error)
            }

            is AuthResult.AuthError -> {
                throw RetrofitClientAuthError(result.error)
            }
        }
}
