// Stand-in for Google Maps (see MapView). Only the members the project calls.
package com.google.android.gms.maps.model;

import android.view.View;
import java.util.List;

/** A marker on the map, until removed. */
public final class Marker {
    public final MarkerOptions options;
    private final List<Marker> markers;
    private final View view;

    public Marker(MarkerOptions options, List<Marker> markers, View view) {
        this.options = options;
        this.markers = markers;
        this.view = view;
    }

    public void remove() {
        markers.remove(this);
        view.invalidate();
    }
}
