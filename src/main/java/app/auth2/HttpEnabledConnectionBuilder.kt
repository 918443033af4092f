/*
 * Opens plain URL connections for AppAuth so http endpoints work. It uses a 15-second connect
 * timeout and a 10-second read timeout, and does not follow redirects automatically.
 */
package app.auth2

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.openid.appauth.connectivity.ConnectionBuilder

/**
 * AppAuthでHTTPの通信を許可する
 */
class HttpEnabledConnectionBuilder : ConnectionBuilder {
    override fun openConnection(uri: Uri): HttpURLConnection {
        val con = URL(uri.toString()).openConnection() as HttpURLConnection
        con.connectTimeout = TimeUnit.SECONDS.toMillis(15).toInt()
        con.readTimeout = TimeUnit.SECONDS.toMillis(10).toInt()
        con.instanceFollowRedirects = false
        return con
    }
}
