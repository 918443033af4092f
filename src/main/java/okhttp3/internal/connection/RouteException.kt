/*
 * Gathers connect failures for a route: the first is the cause, later ones become suppressed on
 * it, and the newest is tracked.
 */
package okhttp3.internal.connection

import java.io.IOException

class RouteException(val firstConnectException: IOException) : RuntimeException(firstConnectException) {
  var latestConnectException: IOException = firstConnectException
    private set

  fun addConnectException(e: IOException) {
    firstConnectException.addSuppressed(e)
    latestConnectException = e
  }
}
