/*
 * Turns geofencing failures into localized messages. getErrorMessage takes the status code out of
 * an ApiException and passes it to getErrorMessageForCode, which picks a string resource.
 */
package app.walk

import android.content.Context
import app.nav.action.NavStringResources
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.GeofenceStatusCodes

object GeofenceErrorMessages {

    fun getErrorMessageForCode(context: Context, code: Int): String {
        val resources = context.resources

        // Only three GeofenceStatusCodes get specific text; every other code, including success,
        // yields the unknown-error string.
        return when (code) {
            GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> resources.getString(NavStringResources.geofence_not_available)
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> resources.getString(NavStringResources.geofence_too_many_geofences)
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> resources.getString(NavStringResources.geofence_too_many_pending_intents)
            else -> resources.getString(NavStringResources.unknown_geofence_error)
        }
    }

    fun getErrorMessage(context: Context, e: Exception): String {
        val errorMessage = if (e is ApiException) {
            getErrorMessageForCode(context, e.statusCode)
        } else {
            context.resources.getString(NavStringResources.unknown_geofence_error)
        }

        return errorMessage
    }
}
