/*
 * Exception with no message of its own, only the wrapped cause.
 */
package jp.welrovia.apiclient.appauth.authorization

class AuthStateStoreNotCreatedException(cause: Throwable) : Exception(cause)
