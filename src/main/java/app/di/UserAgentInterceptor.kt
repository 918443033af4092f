/*
 * Stamps each outgoing request with client identity headers built from the app version and the
 * device's Build fields.
 */
package app.di

import android.os.Build
import dto.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val appConfig: AppConfig,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // リクエスト作成
        val builder = request.newBuilder()

        val vName = appConfig.versionName
        val model = Build.MODEL
        val brand = Build.BRAND
        val osVersion = Build.VERSION.RELEASE

        // addHeader appends rather than replaces. Version 2.1 on OS 14 yields "Walk Android 2.1
        // <model> <brand> Android14", with no space before the OS number.
        builder.addHeader(
            "User-Agent",
            "Walk Android $vName $model $brand Android$osVersion",
        )
        builder.addHeader("OS", "android")

        builder.addHeader("App-Version", appConfig.versionName)
        builder.addHeader("OS-Version", osVersion)

        return chain.proceed(builder.build())
    }
}
