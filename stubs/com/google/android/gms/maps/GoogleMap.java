// Stand-in for the Google Maps SDK's GoogleMap (Play services cannot run here): keeps the markers
// added to it and its camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera;

    GoogleMap(CameraPosition camera) {
        this.camera = camera;
    }

    /**
     * Returns nothing, unlike the SDK, which returns the new Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.transform.apply(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
