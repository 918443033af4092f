package logging

import timber.log.Timber

/**
 * The app's log. Messages and caught errors go to Timber, at the level the name says.
 */
object AppLogger {
    fun debug(message: String?) {
        Timber.d(message)
    }

    fun info(message: String?) {
        Timber.i(message)
    }

    fun log(message: String?) {
        Timber.i(message)
    }

    fun log(throwable: Throwable) {
        Timber.i(throwable)
    }

    fun warning(message: String?) {
        Timber.w(message)
    }

    fun warning(throwable: Throwable) {
        Timber.w(throwable)
    }

    fun error(message: String?) {
        Timber.e(message)
    }

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }
}
