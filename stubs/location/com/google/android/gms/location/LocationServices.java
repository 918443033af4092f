// Stand-in for Play services' location APIs (play-services-location), a service of the device
// that can't run here. Only the members the project calls. The fused provider hands on the
// platform's GPS fixes (LocationManager), and geofences are watched against them.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
