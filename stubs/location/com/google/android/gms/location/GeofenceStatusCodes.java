// Stand-in for Play services' location APIs (see LocationServices). Only the members the project
// calls.
package com.google.android.gms.location;

/** Why geofencing failed. */
public final class GeofenceStatusCodes {
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;

    private GeofenceStatusCodes() {
    }
}
