/*
 * Unchecked exception that requires a message and carries no cause.
 */
package jp.sytatro.walk.template.core.domain.exceptions

class NetworkConnectException(message: String) : RuntimeException(message)
