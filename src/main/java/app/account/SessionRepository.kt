/*
 * Keeps session data: a device UUID in the default shared preferences, the OpenID AppAuth state in
 * an auth-state store, and the app database. Every method switches to the IO dispatcher. loadUuid
 * creates and stores a UUID on first use. clearAllData wipes the database, the preferences and the
 * auth state. getAccessToken asks the token provider for a fresh state and maps its failures to
 * Retrofit client errors.
 */
package app.account

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.data.source.AuthDataSource
import auth.AuthResult
import auth.AuthStateSource
import authstore.AuthStateStore
import jp.welrovia.apiclient.retrofit.RetrofitClientAuthError
import jp.welrovia.apiclient.retrofit.RetrofitClientTransientError
import jp.sytatro.walk.template.core.infrastructure.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import java.util.UUID

class SessionRepository(
    private val context: Context,
    private val authStateStore: AuthStateStore,
    private val tokenProvider: AuthStateSource,
    private val appDatabase: AppDatabase,
) : AuthDataSource {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override suspend fun loadUuid(): String {
        return withContext(Dispatchers.IO) {
            // A missing key yields a random UUID that is saved before it is returned, so later
            // calls return the same value.
            preferences.getString("UUID", null) ?: UUID.randomUUID().toString().also {
                saveUuid(it)
            }
        }
    }

    override suspend fun clearAllData() {
        withContext(Dispatchers.IO) {
            // IO スレッドでDBの初期化及び認証データを削除
            appDatabase.clearAllTables()
            // Clears every key in the default preferences, including "UUID", so the next loadUuid
            // creates a new one.
            preferences.edit {
                clear()
            }
            // Runs after the tables and preferences are cleared; null replaces the saved
            // AuthState.
            authStateStore.saveAuthState(null)
        }
    }

    override suspend fun saveAuthState(authState: AuthState) {
        withContext(Dispatchers.IO) {
            // IO スレッドで認証データを保存
            authStateStore.saveAuthState(authState)
        }
    }

    suspend fun saveUuid(uuid: String) {
        withContext(Dispatchers.IO) {
            preferences.edit {
                putString("UUID", uuid)
            }
        }
    }

    override suspend fun getAccessToken(): String {
        return withContext(Dispatchers.IO) {
            // Only Success gives a token. TransientError becomes RetrofitClientTransientError and
            // AuthError becomes RetrofitClientAuthError, each wrapping the result's error.
            when (val result = tokenProvider.getFreshAuthState()) {
                is AuthResult.Success -> result.token
                is AuthResult.TransientError -> throw RetrofitClientTransientError(result.error)
                is AuthResult.AuthError -> throw RetrofitClientAuthError(result.error)
            }
        }
    }
}
