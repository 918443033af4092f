package app.data.source;

import android.content.Context;

import dto.Coupon;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API. Also inherits the network availability check.
 */
public interface PointDataSource extends NetworkConnectivity {
    Object clearPoints(Continuation continuation);

    Object deletePointsBefore(long thresholdPointValue, Continuation continuation);

    Object insertPoint(Coupon coupon, Continuation continuation);

    Object loadPointsSince(long pointValue, Continuation continuation);

    Object removePoint(Coupon coupon, Continuation continuation);

    Object savePoint(Coupon coupon, Continuation continuation);

    Object updatePoint(Coupon coupon, Continuation continuation);

    abstract class Defaults {
        /**
         * Forwards to the shared isNetworkAvailable default. Java implementers call this instead
         * of writing their own.
         */
        public static Object callDefault(PointDataSource pointDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(pointDataSource, context, continuation);
        }
    }
}
