// Stand-in for Play services' location APIs (see LocationServices). Only the members the project
// calls.
package com.google.android.gms.location;

/** Whether locations can be had; the stand-in never reports a change. */
public final class LocationAvailability {
    private LocationAvailability() {
    }
}
