// Stand-in for the Google Maps SDK's CameraUpdateFactory (Play services cannot run here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;
    // At zoom 0 the whole Web-Mercator world is one tile of this many pixels; each zoom level doubles it.
    static final double TILE_SIZE = 256;

    private CameraUpdateFactory() {
    }

    /**
     * Centres the bounds in a view of width x height pixels less the padding on each side, at the
     * largest zoom that shows them whole. Bounds whose southwest longitude is east of their
     * northeast longitude cross the 180th meridian.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        int innerWidth = width - 2 * padding;
        int innerHeight = height - 2 * padding;
        if (innerWidth <= 0 || innerHeight <= 0) {
            throw new IllegalStateException("View size too small after padding");
        }
        return new CameraUpdate(camera -> {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360;
            }
            double south = mercatorY(bounds.southwest.latitude);
            double north = mercatorY(bounds.northeast.latitude);
            // Fractions of the world's width (360 degrees) and height (2 pi in Mercator units).
            double zoomX = log2(innerWidth / (TILE_SIZE * lngSpan / 360));
            double zoomY = log2(innerHeight / (TILE_SIZE * (north - south) / (2 * Math.PI)));
            LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))),
                    bounds.southwest.longitude + lngSpan / 2);
            return new CameraPosition(centre, clamp(Math.min(zoomX, zoomY)), camera.tilt, camera.bearing);
        });
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(camera -> new CameraPosition(camera.target, clamp(zoom), camera.tilt, camera.bearing));
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    // A single point gives an infinite zoom, which ends at the largest one.
    private static float clamp(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
