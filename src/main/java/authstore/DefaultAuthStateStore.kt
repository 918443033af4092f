/*
 * Persists the AppAuth state and notifies listeners. saveAuthState writes the state's JSON, or
 * removes it when given null, and then calls each listener in the order added with the new value.
 * The getter parses the stored JSON on every read and gives null when nothing is stored.
 */
package authstore

import android.content.Context
import androidx.core.content.edit
import net.openid.appauth.AuthState

/**
 * Stores the AppAuth state as JSON in its own SharedPreferences file; null clears it.
 */
class DefaultAuthStateStore(context: Context) : AuthStateStore {
    private val preferences = context.getSharedPreferences("AUTH_STATE_STORE", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<(AuthState?) -> Unit>()

    override val authState: AuthState?
        get() = preferences.getString(KEY_AUTH_STATE, null)?.let { AuthState.jsonDeserialize(it) }

    override fun saveAuthState(authState: AuthState?) {
        // commit = true writes synchronously, so a listener that reads authState sees the new
        // value.
        preferences.edit(commit = true) {
            if (authState == null) remove(KEY_AUTH_STATE) else putString(KEY_AUTH_STATE, authState.jsonSerializeString())
        }
        listeners.forEach { it(authState) }
    }

    override fun addAuthStateListener(listener: (AuthState?) -> Unit) {
        listeners += listener
    }

    private companion object {
        const val KEY_AUTH_STATE = "AUTH_STATE"
    }
}
