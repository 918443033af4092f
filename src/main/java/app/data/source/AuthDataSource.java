package app.data.source;

import kotlin.coroutines.Continuation;

import net.openid.appauth.AuthState;

/**
 * Suspend-style API. Each call takes a Continuation and may return the suspension marker.
 */
public interface AuthDataSource extends NetworkConnectivity {
    Object clearCredentials(Continuation continuation);

    Object loadToken(Continuation continuation);

    Object saveAuthState(AuthState authState, Continuation continuation);

    Object signOut(Continuation continuation);
}
