/*
 * Runs an OAuth authorization-code flow in a Custom Tab on top of one AppAuth
 * AuthorizationService. getAuthorizationRequestIntent builds the request intent, and
 * exchangeAuthorizationResponse turns the redirect intent into an AuthState by exchanging the code
 * for tokens. The service is created once per helper, with a browser matcher that rejects one
 * browser's custom-tab mode and, when config.allowHttp is set, a connection builder that permits
 * plain HTTP. Every public method shares that service, and dispose() releases it.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.appauth.AppAuthConfiguration2
import jp.welrovia.apiclient.appauth.authorization.AppAuthAuthorizationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.Browsers

/**
 * Authorization helper.
 *
 * @property context Context.
 * @property config Authorization configuration.
 */
class AuthorizationHelper(
    private val context: Context,
    private val config: AppAuthConfiguration2
) {

    /**
     * Constructor properties are assigned before this initializer runs, so
     * createAuthorizationService can already read config.allowHttp.
     */
    private val service = createAuthorizationService(context)

    private fun createCustomTabsIntent(): CustomTabsIntent {
        // config applies its custom-tab settings to a builder taken from the service, and a fresh
        // intent is built on every call.
        return config.configureCustomTab(service.createCustomTabsIntentBuilder()).build()
    }

    private fun createAuthorizationService(context: Context): AuthorizationService {
        val configuration = AppAuthConfiguration.Builder()
            .setBrowserMatcher { browser -> isBrowserAllowed(browser) }
            .apply {
                if (config.allowHttp) {
                    setConnectionBuilder(HttpEnabledConnectionBuilder())
                }
            }
            .build()
        return AuthorizationService(context, configuration)
    }

    /**
     * Gets authorization request intent.
     * @param additionalParameters Additional parameters.
     * @return Authorization request intent.
     */
    fun getAuthorizationRequestIntent(additionalParameters: Map<String, String>?): Intent {
        val request = config.createRequest(additionalParameters)
        return service.getAuthorizationRequestIntent(request, createCustomTabsIntent())
    }

    /**
     * Disposes the authorization service.
     */
    fun dispose() {
        service.dispose()
    }

    /**
     * Exchanges authorization response.
     * @param intent Intent.
     * @return AuthState.
     * @throws AppAuthAuthorizationException
     */
    suspend fun exchangeAuthorizationResponse(intent: Intent): AuthState {
        // Bridges AppAuth's callback API into a suspend function. The coroutine resumes exactly
        // once: either from TokenCallback after the token request, or at once with an exception
        // when the redirect carries no authorization code.
        return suspendCoroutine { continuation ->
            val authorizationResponse = AuthorizationResponse.fromIntent(intent)
            authorizationResponse?.authorizationCode?.let {
                service.performTokenRequest(
                    authorizationResponse.createTokenExchangeRequest(),
                    config.createClientAuthentication(),
                    TokenCallback(continuation, authorizationResponse),
                )
            }
                ?: run {
                    // With no code, the redirect is treated as an error response, and its
                    // AuthorizationException is wrapped in AppAuthAuthorizationException.
                    val exception = AppAuthAuthorizationException(AuthorizationException.fromIntent(intent)!!)
                    continuation.resumeWithException(exception)
                }
        }
    }

    /**
     * Gets intent for uri.
     * @param uri Uri.
     * @return Intent.
     */
    fun getIntentForUri(uri: Uri): Intent {
        return createCustomTabsIntent().intent.apply {
            // Pins the intent to the browser the service selected, so the URI opens in the same
            // browser the flow uses.
            setPackage(service.browserDescriptor.packageName)
            data = uri
        }
    }

    private class TokenCallback(
        private val continuation: Continuation<AuthState>,
        private val authorizationResponse: AuthorizationResponse,
    ) : AuthorizationService.TokenResponseCallback {
        override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
            ex?.let {
                continuation.resumeWithException(AppAuthAuthorizationException(it))
            } ?: run {
                // ex is null on this branch, so the AuthState is built from the authorization and
                // token responses alone.
                continuation.resume(AuthState(authorizationResponse, response, ex))
            }
        }
    }

    companion object {
        /**
         * Returns false only when the package name, the Browsers.SBrowser signature set and
         * custom-tab mode all match. The same browser without custom tabs is still allowed.
         */
        private fun isBrowserAllowed(browser: BrowserDescriptor): Boolean {
            // Samsungブラウザのカスタムタブは動作が怪しいので除外する
            if (
                browser.packageName == "com.sec.android.app.sbrowser" &&
                browser.signatureHashes == Browsers.SBrowser.SIGNATURE_SET &&
                browser.useCustomTab
            ) {
                return false
            }
            return true
        }
    }
}
