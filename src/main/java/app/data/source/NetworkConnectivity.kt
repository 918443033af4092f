/*
 * Supplies an inherited default check for whether the active network uses cellular or Wi-Fi, so
 * implementers need not override it.
 */
package app.data.source

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

interface NetworkConnectivity {

    /**
     * Is network available
     *
     * @param context Context
     * @return true if connected via cellular or Wi-Fi
     */
    suspend fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // On API 29 and above (newer than P), the check reads the active network's capabilities.
        // Otherwise it uses the older NetworkInfo, which also requires the network to be
        // connected. Any other transport, such as Ethernet, or no active network gives false.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val activeNetwork = connectivityManager.activeNetwork
            (activeNetwork != null) &&
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                        ?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.run {
                isConnected && (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE)
            } ?: false
        }
    }
}
