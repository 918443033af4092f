// Stand-in for Play services' location APIs (see LocationServices). Only the members the project
// calls.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Geofences of the app, kept by the device (one watcher per app, whichever client added them).
 * Each GPS fix is checked against them; an enter or exit that a geofence asks for sends its
 * PendingIntent with the transition and the ids of the geofences that made it.
 */
public class GeofencingClient {
    private static Watcher watcher;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        Watcher device = watcher();
        for (Geofence geofence : request.geofences) {
            // One under the same id is replaced
            device.geofences.put(geofence.getRequestId(), new Watched((Geofence.Region) geofence, pendingIntent));
        }
        Location current = device.manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (current != null) {
            device.check(current, request.initialTrigger == GeofencingRequest.INITIAL_TRIGGER_ENTER);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        watcher().geofences.values().removeIf(watched -> watched.pendingIntent.equals(pendingIntent));
        return Tasks.forResult(null);
    }

    /** The app's watcher; a new app (a new device under test) starts with none. */
    private Watcher watcher() {
        if (watcher == null || watcher.context != context) {
            if (watcher != null) watcher.manager.removeUpdates(watcher);
            watcher = new Watcher(context);
        }
        return watcher;
    }

    private static final class Watched {
        final Geofence.Region region;
        final PendingIntent pendingIntent;
        boolean inside;

        Watched(Geofence.Region region, PendingIntent pendingIntent) {
            this.region = region;
            this.pendingIntent = pendingIntent;
        }
    }

    private static final class Watcher implements LocationListener {
        final Context context;
        final LocationManager manager;
        final Map<String, Watched> geofences = new LinkedHashMap<>();

        Watcher(Context context) {
            this.context = context;
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
        }

        @Override
        public void onLocationChanged(Location location) {
            check(location, true);
        }

        /** Marks each geofence in or out; entering counts only where it may trigger. */
        void check(Location location, boolean enterTriggers) {
            Map<PendingIntent, ArrayList<String>> entered = new LinkedHashMap<>();
            Map<PendingIntent, ArrayList<String>> exited = new LinkedHashMap<>();
            for (Watched watched : geofences.values()) {
                boolean inside = watched.region.contains(location);
                if (inside && !watched.inside && enterTriggers
                        && (watched.region.transitionTypes & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                    entered.computeIfAbsent(watched.pendingIntent, key -> new ArrayList<>()).add(watched.region.requestId);
                } else if (!inside && watched.inside
                        && (watched.region.transitionTypes & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                    exited.computeIfAbsent(watched.pendingIntent, key -> new ArrayList<>()).add(watched.region.requestId);
                }
                watched.inside = inside;
            }
            send(entered, Geofence.GEOFENCE_TRANSITION_ENTER);
            send(exited, Geofence.GEOFENCE_TRANSITION_EXIT);
        }

        private void send(Map<PendingIntent, ArrayList<String>> transitions, int transition) {
            for (Map.Entry<PendingIntent, ArrayList<String>> entry : transitions.entrySet()) {
                Intent event = new Intent()
                        .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                        .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, entry.getValue());
                try {
                    entry.getKey().send(context, 0, event);
                } catch (PendingIntent.CanceledException e) {
                    geofences.values().removeIf(watched -> watched.pendingIntent.equals(entry.getKey()));
                }
            }
        }
    }
}
