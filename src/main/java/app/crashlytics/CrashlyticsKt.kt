/*
 * Adds a crashlytics extension property to Firebase (aliased as Creator) that returns the default
 * FirebaseCrashlytics instance.
 */
package app.crashlytics

import com.google.firebase.ktx.Firebase as Creator
import com.google.firebase.crashlytics.FirebaseCrashlytics

val Creator.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
