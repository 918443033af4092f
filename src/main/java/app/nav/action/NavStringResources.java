/*
 * Static ids of four geofence error strings, kept under their resource names; the private
 * constructor prevents instances.
 */
package app.nav.action;

/** String ids of the geofence error messages. */
public final class NavStringResources {
    public static final int geofence_not_available = R.string.geofence_not_available;
    public static final int geofence_too_many_geofences = R.string.geofence_too_many_geofences;
    public static final int geofence_too_many_pending_intents = R.string.geofence_too_many_pending_intents;
    public static final int unknown_geofence_error = R.string.unknown_geofence_error;

    private NavStringResources() {
    }
}
