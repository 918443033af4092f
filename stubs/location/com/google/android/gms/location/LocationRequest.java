// Stand-in for Play services' location APIs (see LocationServices). Only the members the project
// calls.
package com.google.android.gms.location;

/** How often, and how precisely, updates are asked for. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    private long intervalMillis = 3_600_000L;
    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getInterval() {
        return intervalMillis;
    }

    /**
     * This returns nothing, whereas Play services' setInterval returns the request for chaining
     * and rejects a negative interval.
     */
    public void setInterval(long millis) {
        intervalMillis = millis;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return request;
        }
    }
}
