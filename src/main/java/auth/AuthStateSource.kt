package auth

/**
 * Gives the current access token, refreshed first when it has expired.
 */
interface AuthStateSource {
    suspend fun getFreshAuthState(): AuthResult
}
