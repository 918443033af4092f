/*
 * Unchecked exception that takes neither a message nor a cause.
 */
package jp.sytatro.walk.template.core.domain.exceptions

class UserConsentDoingException : RuntimeException()
