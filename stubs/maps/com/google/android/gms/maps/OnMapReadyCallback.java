// Stand-in for Google Maps (see MapView). Only the members the project calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
