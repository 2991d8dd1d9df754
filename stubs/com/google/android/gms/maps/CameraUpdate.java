// Stand-in for the Google Maps SDK's CameraUpdate (Play services cannot run here): a change from
// one camera position to the next, made by CameraUpdateFactory and applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    final UnaryOperator<CameraPosition> transform;

    CameraUpdate(UnaryOperator<CameraPosition> transform) {
        this.transform = transform;
    }
}
