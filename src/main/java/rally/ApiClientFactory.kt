/*
 * Dagger module that supplies the OkHttpClient with 30-second timeouts, a user-agent interceptor
 * built from AppConfig, and an auth interceptor.
 */
package rally

import app.auth3.AuthInterceptor
import app.di.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import dto.AppConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@Module
class ApiClientFactory {
    @Provides
    fun createHttpClient(appConfig: AppConfig): OkHttpClient {
        // AuthInterceptor is a network interceptor, so it runs on each network request, after the
        // application-level UserAgentInterceptor.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(appConfig))
            .addNetworkInterceptor(AuthInterceptor())
            .build()
    }
}
