// Stand-in for Play services' location APIs (see LocationServices). Only the members the project
// calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Location updates from the device's GPS: the current fix at once, then the newest fix once per
 * the request's interval.
 */
public class FusedLocationProviderClient {
    private final Map<LocationCallback, Updates> updates = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Updates listener = new Updates(callback, request.getIntervalMillis(), new Handler(looper));
        updates.put(callback, listener);
        // Only the GPS provider is used, with no minimum time or distance, and the request's
        // priority and other settings besides its interval are ignored; Play services' fused
        // provider can draw on network and other sources and honours the requested priority.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
        Location current = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (current != null) listener.handler.post(() -> listener.onLocationChanged(current));
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates listener = updates.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
            listener.handler.removeCallbacksAndMessages(null);
        }
        return Tasks.forResult(null);
    }

    /** One callback's updates: a fix that comes within the interval waits for its end. */
    private static final class Updates implements LocationListener {
        final LocationCallback callback;
        final long intervalMillis;
        final Handler handler;
        private final Runnable deliver = this::deliver;
        private long deliveredAt = Long.MIN_VALUE;
        private Location newest;

        Updates(LocationCallback callback, long intervalMillis, Handler handler) {
            this.callback = callback;
            this.intervalMillis = intervalMillis;
            this.handler = handler;
        }

        @Override
        public void onLocationChanged(Location location) {
            newest = location;
            handler.removeCallbacks(deliver);
            long now = SystemClock.uptimeMillis();
            if (deliveredAt == Long.MIN_VALUE || now - deliveredAt >= intervalMillis) {
                deliver();
            } else {
                handler.postAtTime(deliver, deliveredAt + intervalMillis);
            }
        }

        private void deliver() {
            deliveredAt = SystemClock.uptimeMillis();
            callback.onLocationResult(new LocationResult(Collections.singletonList(newest)));
        }
    }
}
