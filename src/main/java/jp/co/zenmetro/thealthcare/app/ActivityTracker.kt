/*
 * Writes each activity lifecycle transition to the Crashlytics log, naming the activity class, so
 * crash reports show the recent screen sequence. A single callbacks object in the companion is
 * registered and unregistered on the Walk application. Unregistering needs that same instance.
 * When an activity is destroyed and the process is cached, the callbacks ask the application to
 * remove them.
 */
package jp.co.zenmetro.thealthcare.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class ActivityTracker {

    companion object {

        fun registerActivityLifecycleCallbacks(app: Walk) {
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        fun unregisterActivityLifecycleCallbacks(app: Walk) {
            app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        /**
         * This instance is created once with the companion, so registration and unregistration
         * always refer to the same object.
         */
        private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                FirebaseCrashlytics.getInstance().log("Created: ${activity::class.java.simpleName}")
            }

            override fun onActivityStarted(activity: Activity) {
                FirebaseCrashlytics.getInstance().log("Started: ${activity::class.java.simpleName}")
            }

            override fun onActivityResumed(activity: Activity) {
                FirebaseCrashlytics.getInstance().log("Resumed: ${activity::class.java.simpleName}")
            }

            override fun onActivityPaused(activity: Activity) {
                FirebaseCrashlytics.getInstance().log("Paused: ${activity::class.java.simpleName}")
            }

            override fun onActivityStopped(activity: Activity) {
                FirebaseCrashlytics.getInstance().log("Stopped: ${activity::class.java.simpleName}")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                FirebaseCrashlytics.getInstance().log("SaveInstanceState: ${activity::class.java.simpleName}")
            }

            override fun onActivityDestroyed(activity: Activity) {
                FirebaseCrashlytics.getInstance().log("Destroyed: ${activity::class.java.simpleName}")

                // runningAppProcesses can return null, which the null check below guards before
                // indexing.
                val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // This cast throws if the application object is not a Walk.
                val application = activity.application as Walk

                // Stop tracking once the app process has dropped to the cached state
                if (
                    am.runningAppProcesses != null
                    && am.runningAppProcesses[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                ) {
                    // From here on, lifecycle events are no longer logged unless the callbacks are
                    // registered again.
                    application.unregisterActivityTracker()
                }
            }
        }
    }
}
