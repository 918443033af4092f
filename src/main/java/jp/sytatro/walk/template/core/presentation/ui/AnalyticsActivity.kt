/*
 * Sends analytics events to Firebase and ties fragment lifecycle logging to the activity's life.
 * It registers that logging after super.onCreate and unregisters it before super.onDestroy.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.os.Bundle
import app.model.AnalyticsEvent
import app.navigation.FragmentLifecycleLogger
import com.google.firebase.analytics.FirebaseAnalytics

abstract class AnalyticsActivity: HiltComponentActivity() {
    fun logEvent(event: AnalyticsEvent) {
        // This works only after onCreate has set the lateinit field. An earlier call throws
        // UninitializedPropertyAccessException.
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FragmentLifecycleLogger.register(this)
    }

    override fun onDestroy() {
        // コールバックを解除
        FragmentLifecycleLogger.unregister(this)
        super.onDestroy()
    }
}
