// Stand-in for Google Maps (play-services-maps), whose map is drawn by Play services, which can't
// run here. Only the members the project calls. It draws no map: a plain field with each marker
// as a dot in its hue, placed around the camera's target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        setMinimumHeight((int) (200 * context.getResources().getDisplayMetrics().density));
    }

    /** The map is ready once the view is: the callback runs on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.camera == null) return;
        // Degrees to pixels: the width spans 360 degrees at zoom 0, half as much each level up
        double pixelsPerDegree = getWidth() / 360.0 * Math.pow(2, map.camera.zoom);
        float dot = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            float x = (float) (getWidth() / 2.0 + (marker.options.getPosition().longitude - map.camera.target.longitude) * pixelsPerDegree);
            float y = (float) (getHeight() / 2.0 - (marker.options.getPosition().latitude - map.camera.target.latitude) * pixelsPerDegree);
            paint.setColor(Color.HSVToColor(new float[] {marker.options.getIcon().hue, 0.9f, 0.9f}));
            canvas.drawCircle(x, y, dot, paint);
        }
    }
}
