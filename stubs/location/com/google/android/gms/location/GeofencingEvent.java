// Stand-in for Play services' location APIs (see LocationServices). Only the members the project
// calls.
package com.google.android.gms.location;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

/** A transition, read from the intent that GeofencingClient sends. */
public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "geofencing.transition";
    static final String EXTRA_REQUEST_IDS = "geofencing.request_ids";

    private final int transition;
    private final List<Geofence> triggeringGeofences = new ArrayList<>();

    private GeofencingEvent(Intent intent) {
        transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_REQUEST_IDS);
        if (ids != null) {
            for (String id : ids) triggeringGeofences.add(new Geofence.Builder().setRequestId(id).build());
        }
    }

    /** Null for an intent that GeofencingClient didn't send. */
    public static GeofencingEvent fromIntent(Intent intent) {
        return intent.hasExtra(EXTRA_TRANSITION) ? new GeofencingEvent(intent) : null;
    }

    /** The stand-in's geofencing doesn't fail. */
    public boolean hasError() {
        return false;
    }

    public int getErrorCode() {
        return 0;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
