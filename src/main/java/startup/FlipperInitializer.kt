package startup

import javax.inject.Inject
import timber.log.Timber

/**
 * Plain stand-in for the Flipper start-up (the desktop debugging bridge, a debug tool): Flipper's
 * client is native code and its loader (SoLoader) cannot start under Robolectric, this app's host
 * (SoLoader.init fails there, the application has no native library directory), so nothing is
 * started.
 */
class FlipperInitializer @Inject constructor() {

    fun initialize() {
        Timber.d("Flipper is not started: no native host")
    }
}
