package coil.request

import androidx.lifecycle.h_2

/**
 * Sealed, so the delegates in this package are the only subtypes. Every default is a no-op.
 */
internal sealed class RequestDelegate : h_2 {

    /**
     * Register any required observers.
     */
    open fun start() {}

    /**
     * Signal that this request has completed.
     */
    open fun complete() {}

    /**
     * Throw a [CancellationException] if this request is not active.
     */
    open fun assertActive() {}
}
