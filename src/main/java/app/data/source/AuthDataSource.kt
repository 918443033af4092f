package app.data.source

import net.openid.appauth.AuthState

/**
 * Sign-in state of this device: the stored token and the AppAuth state.
 */
interface AuthDataSource : NetworkConnectivity {
    suspend fun clearCredentials()

    suspend fun loadToken(): String

    suspend fun saveAuthState(authState: AuthState)

    suspend fun signOut(): String
}
