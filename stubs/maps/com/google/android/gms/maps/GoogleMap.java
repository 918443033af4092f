// Stand-in for Google Maps (see MapView). Only the members the project calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/** The map's camera and markers, which its view draws. */
public final class GoogleMap {
    final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    CameraUpdate camera;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }
}
