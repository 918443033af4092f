/*
 * Sealed dispatcher base whose subclasses supply an immediate variant, possibly null.
 */
package dispatch

import scheduler.BaseDispatcher
import scheduler.DispatchSupport

sealed class Dispatcher : BaseDispatcher(), DispatchSupport {
    abstract fun immediate(): Dispatcher?
}
