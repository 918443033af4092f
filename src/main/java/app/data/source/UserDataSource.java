package app.data.source;

import android.content.Context;

import dto.CpeServerStatus;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style user lookups, plus the inherited network check.
 */
public interface UserDataSource extends NetworkConnectivity {
    Object loadCurrentUser(Continuation continuation);

    Object loadUserByName(String name, Continuation continuation);

    Object saveCpeServerStatus(CpeServerStatus status, Continuation continuation);

    abstract class Defaults {
        /**
         * Delegates the connectivity check to the common default with this source.
         */
        public static Object callDefault(UserDataSource userDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(userDataSource, context, continuation);
        }
    }
}
