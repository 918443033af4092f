package app.data.source;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style bulk save with the inherited network check.
 */
public interface BulkDataSource extends NetworkConnectivity {
    Object saveAll(List list, Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared network availability default.
         */
        public static Object callDefault(BulkDataSource bulkDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(bulkDataSource, context, continuation);
        }
    }
}
