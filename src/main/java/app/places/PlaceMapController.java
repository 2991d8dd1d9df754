/*
 * Shows a list of places on a non-interactive Google map inside a given container. setupMap runs
 * first: it builds the MapView, decides whether a Geocoder is needed and requests the map.
 * onMapReady then calls zoomToPlaces at once, or starts a GeocodeTask that calls it once
 * coordinates are found.
 */
package app.places;

import android.content.Context;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import app.ui.binding.MapUnavailableBinding;

import java.util.List;

public class PlaceMapController implements OnMapReadyCallback,GeocodeTask.GeocodeCallback {
	public final List<MapPlace> places;
	public Geocoder geocoder;
	public GoogleMap map;
	
	/**
	 * Does nothing until onMapReady has stored the map. Latitude bounds are a plain min and max;
	 * longitude bounds start as NaN and widen on whichever side is the shorter way around, so a
	 * span can cross the antimeridian.
	 */
	public final void zoomToPlaces(List<MapPlace> places){
		if (map == null){
			return;
		}
		double swLat = Double.POSITIVE_INFINITY;
		double swLng = Double.NaN;
		double neLat = Double.NEGATIVE_INFINITY;
		double neLng = Double.NaN;
		boolean foundPlace = false;
		
		for (MapPlace p : places){
			if (p.coordinates == null){
				continue;
			}
			
			MarkerOptions opt = new MarkerOptions();
			opt.position(p.coordinates);
			if (p.hasLabel()){ opt.title(p.label); }

			//Find the bounds
			LatLng pos = opt.getPosition();
	        swLat = Math.min(swLat, pos.latitude);
	        neLat = Math.max(neLat, pos.latitude);
	        double lng = pos.longitude;
	        if (Double.isNaN(swLng)) {
	            swLng = lng;
	            neLng = lng;
	        } else if (!(swLng <= neLng ? swLng <= lng && lng <= neLng : swLng <= lng || lng <= neLng)) {
	            // Longitude lies outside the span: widen it on the nearer side
	            if ((swLng - lng + 360.0) % 360.0 < (lng - neLng + 360.0) % 360.0) {
	                // Example: with span 10..20 and lng 0, the distance to the west edge is 10
	                // against 340 to the east edge, so the west edge moves to 0.
	                swLng = lng;
	            } else {
	                neLng = lng;
	            }
	        }
			
			//Add the marker
			map.addMarker(opt);
			
			foundPlace = true;
		}
		
		//Zoom to bounds
		if (foundPlace){
	        if (Double.isNaN(swLng)){ throw new IllegalStateException("no included points"); }
	        LatLngBounds bounds = new LatLngBounds(new LatLng(swLat, swLng), new LatLng(neLat, neLng));
	        // Fits the bounds into a 300 by 100 pixel area with no padding.
	        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 300, 100, 0);
	        map.moveCamera(update);
			
			//Don't zoom in too far
			CameraPosition cam = map.getCameraPosition();
			// A single place gives bounds of zero size, which can zoom in very close, so zoom is
			// capped at level 15.
			if (cam.zoom > 15){
				update = CameraUpdateFactory.zoomTo(15);
				map.moveCamera(update);
			}
		}
	}

	/**
	 * Fills the container from the binding: a message when Play services are unavailable, nothing
	 * when there are no places, otherwise a MapView whose map is requested asynchronously.
	 */
	public void setupMap(MapUnavailableBinding views){
		TextView mapText = views.mapText;
		ViewGroup vg = views.frameLayout;
		Context ctx = vg.getContext();
		
		if (ctx == null){
			throw new NullPointerException("No map view context");
		}
		
		//If Google play services are not available, show the message instead of a map
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) != ConnectionResult.SUCCESS){
			mapText.setVisibility(View.VISIBLE);
			vg.setVisibility(View.VISIBLE);
			return;
		}
		
		// With nothing to show, the container is hidden and no map or geocoder is created.
		if (places.size() == 0){
			vg.setVisibility(View.GONE);
			return;
		}
		
		final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		GoogleMapOptions mapOptions = new GoogleMapOptions();
		mapOptions.camera(new CameraPosition(
				new LatLng(37.000,-87.000), 15, 45, 0));
		// All gestures and controls are off, so the user cannot pan or zoom away from the fitted
		// places.
		Boolean disabled = Boolean.FALSE;
		mapOptions.compassEnabled(disabled);
		mapOptions.rotateGesturesEnabled(disabled);
		mapOptions.scrollGesturesEnabled(disabled);
		mapOptions.tiltGesturesEnabled(disabled);
		mapOptions.zoomControlsEnabled(disabled);
		mapOptions.zoomGesturesEnabled(disabled);
		
		MapView mapView = new MapView(ctx,mapOptions);
		mapView.setLayoutParams(lp);
		mapView.setBackgroundColor(Color.TRANSPARENT);
		
		{
			StrictMode.ThreadPolicy orig = StrictMode.getThreadPolicy();
			// Lifts every StrictMode restriction for onCreate only; the finally block restores the
			// original policy even if onCreate throws.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(orig).permitAll().build());
			try{
				mapView.onCreate(null);
			} finally {
				StrictMode.setThreadPolicy(orig);
			}
		}
		
		mapView.onResume();
		
		// Request the map; getMapAsync queues the callback if the delegate is not created yet
		mapView.getMapAsync(this);
		mapText.setVisibility(View.GONE);
		vg.setVisibility(View.VISIBLE);
		
		/* Only instantiate the geocoder if we need it */
		boolean needGeocode = false;
		for (MapPlace p : places){
			if (p.coordinates == null){
				needGeocode = true;
			}
		}
		
		// onMapReady() checks geocoder to choose between zooming at once and geocoding first.
		if (needGeocode){
			geocoder = new Geocoder(ctx);
		}
		
		vg.addView(mapView);
	}
	
	public PlaceMapController(List<MapPlace> places){
		this.places = places;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		this.map = map;
		
		// A null geocoder means every place already had coordinates when setupMap ran.
		if (geocoder == null){
			zoomToPlaces(places);
		}else{
			// The task runs on the shared thread pool rather than the serial default executor, so
			// it does not wait behind other AsyncTasks.
			GeocodeTask task = new GeocodeTask(places, this.geocoder, this);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
