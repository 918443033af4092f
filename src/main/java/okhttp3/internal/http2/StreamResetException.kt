/*
 * Carries the HTTP/2 ErrorCode sent when a stream was reset.
 */
package okhttp3.internal.http2

import java.io.IOException

class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
