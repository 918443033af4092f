package bootstrap

import android.app.Application
import android.content.pm.ApplicationInfo
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import timber.log.Timber

/**
 * Sets up the libraries the rest of the app relies on, before anything else in Walk.onCreate uses
 * them: the time-zone data of ThreeTenABP (org.threeten.bp dates), Firebase (Crashlytics,
 * Analytics, Remote Config) and, in a debuggable build, Timber's log output.
 */
object AppBootstrap {

    fun init(application: Application) {
        AndroidThreeTen.init(application)
        // Returns the existing default app when Firebase's init provider already made it.
        FirebaseApp.initializeApp(application)
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
