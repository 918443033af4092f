// Stand-in for Google Maps (see MapView). Only the members the project calls.
package com.google.android.gms.maps.model;

/** A marker's icon: the stand-in's map draws only its hue (an image's is blue's). */
public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
