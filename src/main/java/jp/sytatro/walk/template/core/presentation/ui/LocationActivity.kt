/*
 * Starts location updates on each onStart, but only when the needed location permissions are
 * already granted. It never asks for them.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import javax.inject.Inject
import location.LocationUpdater

abstract class LocationActivity : ContextAwareFragmentBase() {
    @Inject lateinit var locationUpdater: LocationUpdater

    override fun onStart() {
        super.onStart()
        startLocationUpdatesIfPermitted()
    }

    private fun hasLocationPermission(): Boolean {
        // Example: on API 29 with fine location granted but background location denied, this
        // returns false and no updates start. On API 28, fine location alone is enough.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // >= Build.VERSION_CODES.Q: hasPermission both
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            // <= Build.VERSION_CODES.P: hasPermission foreground only
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // 位置情報の権限が許可されている場合に、LocationUpdaterを使用して位置更新を開始する
    private fun startLocationUpdatesIfPermitted() {
        if (hasLocationPermission()) {
            // This runs on every onStart, so startUpdates may be called again after each return to
            // the foreground.
            locationUpdater.startUpdates()
        }
    }
}
