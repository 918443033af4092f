package app.data.source;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style notification calls with the inherited network check.
 */
public interface NotificationDataSource extends NetworkConnectivity {
    Object clearNotifications(Continuation continuation);

    Object showNotification(int id, Continuation continuation);

    abstract class Defaults {
        /**
         * Forwards to the common isNetworkAvailable default.
         */
        public static Object callDefault(NotificationDataSource notificationDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(notificationDataSource, context, continuation);
        }
    }
}
