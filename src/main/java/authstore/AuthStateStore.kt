package authstore

import net.openid.appauth.AuthState

/**
 * Keeps the AppAuth state of the signed-in user and tells listeners when it changes.
 */
interface AuthStateStore {
    val authState: AuthState?

    fun saveAuthState(authState: AuthState?)

    fun addAuthStateListener(listener: (AuthState?) -> Unit)
}
