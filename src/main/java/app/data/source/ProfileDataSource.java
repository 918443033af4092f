package app.data.source;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style profile access. The setters take long values and report completion through the
 * Continuation.
 */
public interface ProfileDataSource extends NetworkConnectivity {
    Object clearProfile(Continuation continuation);

    Object deleteProfile(long id, Continuation continuation);

    Object loadPreferences(Continuation continuation);

    Object loadProfile(Continuation continuation);

    Object reloadProfile(Continuation continuation);

    Object refreshProfile(Continuation continuation);

    Object setAge(long age, Continuation continuation);

    Object setGoalId(long goalId, Continuation continuation);

    Object setHeight(long height, Continuation continuation);

    Object setWeight(long weight, Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared isNetworkAvailable default for this source.
         */
        public static Object callDefault(ProfileDataSource profileDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(profileDataSource, context, continuation);
        }
    }
}
