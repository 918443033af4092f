/*
 * Turns the stored OAuth state into a usable access token for callers that suspend until the
 * result is ready. The cached authState starts from the store and is replaced by the store's
 * listener whenever the store reports a new state. getFreshAuthState asks AppAuth to run an action
 * with fresh tokens, which refreshes them when needed. It resumes the coroutine exactly once, with
 * one of three outcomes: success, a transient error or an auth error.
 */
package app.auth

import android.content.Context
import auth.AuthResult
import auth.AuthStateSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretPost
import authstore.AuthStateStore

internal class AuthStateRepository(
    private val context: Context,
    private val oauthClientSecret: String,
    private val authStateStore: AuthStateStore
) : AuthStateSource {

    private var authState: AuthState? = authStateStore.authState

    init {
        authStateStore.addAuthStateListener { authState = it }
    }

    override suspend fun getFreshAuthState(): AuthResult = suspendCoroutine { cont ->
        val authState = authState ?: run {
            cont.resume(AuthResult.AuthError(null))
            return@suspendCoroutine
        }

        val clientSecretPost = ClientSecretPost(oauthClientSecret)
        // A new service is created for each call and disposed inside the callback, before the
        // coroutine resumes, in every branch.
        val authService = AuthorizationService(context)
        authState.performActionWithFreshTokens(
            authService,
            clientSecretPost,
            object : AuthState.AuthStateAction {
                override fun execute(
                    accessToken: String?,
                    idToken: String?,
                    ex: AuthorizationException?
                ) {
                    authService.dispose()
                    when {
                        ex != null -> {
                            // A general error (type 0, such as a network failure) is reported as
                            // transient; any other type is an auth error.
                            if (ex.type == 0) {
                                cont.resume(AuthResult.TransientError(ex))
                            } else {
                                cont.resume(AuthResult.AuthError(ex))
                            }
                        }
                        accessToken == null -> cont.resume(AuthResult.AuthError(null))
                        else -> {
                            // The state is saved before resuming, so refreshed tokens persist even
                            // if the caller is cancelled.
                            authStateStore.saveAuthState(authState)
                            cont.resume(AuthResult.Success(accessToken))
                        }
                    }
                }
            }
        )
    }
}
