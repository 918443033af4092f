package app.data.source

import net.openid.appauth.AuthState

/**
 * Sign-in state of this device: the stored UUID, the access token and the AppAuth state.
 */
interface AuthDataSource : NetworkConnectivity {
    suspend fun clearAllData()

    suspend fun loadUuid(): String

    suspend fun saveAuthState(authState: AuthState)

    suspend fun getAccessToken(): String
}
