package app.data.source;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style settings access with the inherited network check.
 */
public interface SettingDataSource extends NetworkConnectivity {
    Object loadSetting(String key, Continuation continuation);

    Object resetSettings(Continuation continuation);

    abstract class Defaults {
        /**
         * Forwards to the common isNetworkAvailable default.
         */
        public static Object callDefault(SettingDataSource settingDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(settingDataSource, context, continuation);
        }
    }
}
