/*
 * An Exception subclass whose only data is its message.
 */
package jp.sytatro.walk.template.core.presentation.location

class GeofenceException(message: String) : Exception(message)
