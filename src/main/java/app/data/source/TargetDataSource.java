package app.data.source;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style target operations with the inherited network check.
 */
public interface TargetDataSource extends NetworkConnectivity {
    Object deleteTarget(long id, Continuation continuation);

    Object loadTarget(int index, Continuation continuation);

    Object reachTarget(long id, Continuation continuation);

    Object saveTargets(long id, List list, Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared isNetworkAvailable default.
         */
        public static Object callDefault(TargetDataSource targetDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(targetDataSource, context, continuation);
        }
    }
}
