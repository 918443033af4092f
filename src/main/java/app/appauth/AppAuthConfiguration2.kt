package app.appauth

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.ResponseTypeValues

/**
 * The OAuth client of the app: the server's endpoints, the redirect back into the app, the client
 * credentials and the scopes it asks for.
 */
data class AppAuthConfiguration2(
    val authorizationEndpoint: Uri,
    val tokenEndpoint: Uri,
    val redirectUri: Uri,
    val clientId: String,
    val clientSecret: String,
    val scopes: List<String>,
    val customTabsToolbarColor: Int?,
) {
    /**
     * AppAuth accepts only HTTPS unless told otherwise; a plain-HTTP endpoint turns that on.
     */
    val allowHttp: Boolean
        get() = authorizationEndpoint.scheme == "http" || tokenEndpoint.scheme == "http"

    fun configureCustomTab(builder: CustomTabsIntent.Builder): CustomTabsIntent.Builder =
        builder.apply { customTabsToolbarColor?.let { setToolbarColor(it) } }

    fun createRequest(additionalParameters: Map<String, String>?): AuthorizationRequest =
        AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(authorizationEndpoint, tokenEndpoint),
            clientId,
            ResponseTypeValues.CODE,
            redirectUri,
        )
            .setScopes(scopes)
            .setAdditionalParameters(additionalParameters)
            .build()

    fun createClientAuthentication(): ClientAuthentication = ClientSecretPost(clientSecret)
}
