package app.data.source;

import android.content.Context;

import dto.RewardSpot;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.model.CheckInBannerEvent;

/**
 * Every method follows the Kotlin suspend convention: the result arrives through the Continuation
 * or is returned directly.
 */
public interface StepDataSource extends NetworkConnectivity {
    Object computeSpeed(double initialSpeed, double accelerationRate, Continuation continuation);

    Object countSteps(Continuation continuation);

    Object deleteSteps(List list, Continuation continuation);

    Object estimateDistance(double stepCount, double strideLength, Continuation continuation);

    Object findStepsByTag(String tag, Continuation continuation);

    Object insertMotionSample(long distanceMeters, CheckInBannerEvent motionType, Continuation continuation);

    Object loadStepsPage(long eventTime, int durationMillis, Continuation continuation);

    Object recordLocation(RewardSpot rewardSpot, double speedMps, double durationMs, boolean emitSensorEvent, Continuation continuation);

    Object saveSteps(List list, Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared isNetworkAvailable default, with this source as the receiver.
         */
        public static Object callDefault(StepDataSource stepDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(stepDataSource, context, continuation);
        }
    }
}
