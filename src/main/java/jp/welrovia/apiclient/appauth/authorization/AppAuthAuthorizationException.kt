/*
 * Exception carrying only a cause; its message comes from cause.toString().
 */
package jp.welrovia.apiclient.appauth.authorization

class AppAuthAuthorizationException(cause: Throwable) : Exception(cause)
