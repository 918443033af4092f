/*
 * Exposes the canonical class names of TraceEvent and TraceSession as strings.
 */
package debug.names

import el.TraceEvent
import el.TraceSession

@Suppress("MemberVisibilityCanBePrivate")
object ClassNames {

    val firstName = TraceEvent::class.java.canonicalName as String
    val secondName = TraceSession::class.java.canonicalName as String

}
