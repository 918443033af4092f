package app.data.source;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style session control with the inherited network check.
 */
public interface SessionDataSource extends NetworkConnectivity {
    Object endSession(Continuation continuation);

    Object pauseSession(Continuation continuation);

    Object resumeSession(Continuation continuation);

    Object startSession(Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared network availability default.
         */
        public static Object callDefault(SessionDataSource sessionDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(sessionDataSource, context, continuation);
        }
    }
}
