package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import app.data.source.StepDataSource
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dto.NotificationEntrySpot
import java.util.concurrent.TimeUnit
import jp.sytatro.walk.template.core.presentation.receiver.GeofenceBroadcastReceiver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps geofences on the check-in spots near the user (the API's "pushables"). Each location
 * update fetches the spots around it, stores them for GeofenceTransitionsJobIntentService and
 * registers a geofence per spot, whose transitions reach GeofenceBroadcastReceiver. Nothing runs
 * without the location permission.
 */
class LocationUpdater(
    private val context: Context,
    private val checkInRepository: StepDataSource,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob()

    // Created on first use, so an app without the permission never builds the Play services clients.
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val geofencingClient by lazy { LocationServices.getGeofencingClient(context) }

    /**
     * Mutable, because Play services adds the transition and the triggering geofences to it.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, GeofenceBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation ?: return
            monitorSpotsAround(location)
        }
    }

    /**
     * Called at app start; starts the updates only when the permissions are already granted.
     */
    fun start() {
        if (hasLocationPermission()) {
            startUpdates()
        }
    }

    /**
     * The caller has checked the permissions.
     */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, TimeUnit.MINUTES.toMillis(5))
            .build()
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    fun stopMonitoring() {
        geofencingClient.removeGeofences(geofencePendingIntent)
    }

    private fun monitorSpotsAround(location: Location) {
        launch {
            try {
                val spots = checkInRepository.getGeofenceSpots(location.latitude, location.longitude).spots
                checkInRepository.saveNotificationEntrySpots(spots)
                if (spots.isNotEmpty()) {
                    addGeofences(spots)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * The geofences of earlier updates are removed first, so only the spots around the latest
     * location stay registered. Enter and exit are the transitions the service handles.
     */
    @SuppressLint("MissingPermission")
    private fun addGeofences(spots: List<NotificationEntrySpot>) {
        val geofences = spots.map { spot ->
            Geofence.Builder()
                .setRequestId(spot.id)
                .setCircularRegion(spot.latitude, spot.longitude, spot.radius.toFloat())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        }
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofences)
            .build()
        geofencingClient.removeGeofences(geofencePendingIntent).addOnCompleteListener {
            geofencingClient.addGeofences(request, geofencePendingIntent)
                .addOnFailureListener { e -> FirebaseCrashlytics.getInstance().recordException(e) }
        }
    }

    /**
     * As in LocationActivity: above P, geofences in the background also need the background
     * permission.
     */
    private fun hasLocationPermission(): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            fine && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            fine
        }
    }
}
