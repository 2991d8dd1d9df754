package app.places;

import android.content.Context;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import d.c.a.b.c.e_2;
import d.c.a.b.c.f_2;
import d.c.a.b.c.n.n;
import d.c.a.b.d.i;
import d.c.a.b.f.e.g_2;
import d.c.a.b.g.d_2;
import d.c.a.b.g.h;
import app.ui.binding.MapUnavailableBinding;

import java.util.List;

/**
 * Puts markers for the places on a map and fits the camera to them. Places lacking coordinates are
 * geocoded first.
 */
public class PlaceMapController implements d_2,GeocodeTask.GeocodeCallback {
	public final List<MapPlace> places;
	public Geocoder geocoder;
	public d.c.a.b.g.a map;
	
	/**
	 * Does nothing until the map has arrived. Places without coordinates get no marker and are
	 * left out of the bounds.
	 */
	public final void zoomToPlaces(List<MapPlace> places){
		if (map == null){
			return;
		}
		// Latitude bounds start at opposite infinities so the first point sets both. NaN longitude
		// means no point has been seen yet.
		double swLat = Double.POSITIVE_INFINITY;
		double swLng = Double.NaN;
		double neLat = Double.NEGATIVE_INFINITY;
		double neLng = Double.NaN;
		boolean foundPlace = false;
		
		for (MapPlace p : places){
			if (p.coordinates == null){
				continue;
			}
			
			d.c.a.b.g.f.b_2 opt = new d.c.a.b.g.f.b_2();
			LatLng position = p.coordinates;
			if (position == null){
				throw new IllegalArgumentException("latlng cannot be null - a position is required.");
			}
			opt.b = position;
			if (p.hasLabel()){ opt.c = p.label; }

			//Find the bounds
			LatLng pos = opt.b;
	        swLat = Math.min(swLat, pos.b);
	        neLat = Math.max(neLat, pos.b);
	        double lng = pos.c;
	        // When sw is greater than ne, the span crosses the 180th meridian, and the test
	        // accepts points on either side of it.
	        if (Double.isNaN(swLng)) {
	            swLng = lng;
	            neLng = lng;
	        } else if (!(swLng <= neLng ? swLng <= lng && lng <= neLng : swLng <= lng || lng <= neLng)) {
	            // Longitude lies outside the span: widen it on the nearer side
	            if ((swLng - lng + 360.0) % 360.0 < (lng - neLng + 360.0) % 360.0) {
	                // For example, with a span of 10 to 20, lng 5 compares 5 against 345, so sw
	                // becomes 5. Lng 30 compares 340 against 10, so ne becomes 30.
	                swLng = lng;
	            } else {
	                neLng = lng;
	            }
	        }
			
			//Add the marker
			try {
				g_2 marker = map.a.R(opt);
				if (marker != null){
					n.l(marker);
				}
			} catch (RemoteException e) {
				// RemoteException is checked, so it is rethrown wrapped, because this method
				// declares no exceptions.
				throw new d.c.a.b.g.f.c_2(e);
			}
			
			foundPlace = true;
		}
		
		//Zoom to bounds
		if (foundPlace){
	        // foundPlace means at least one longitude was recorded, so this check passes.
	        n.q(Double.isNaN(swLng) ? false : true, "no included points");
	        LatLngBounds bounds = new LatLngBounds(new LatLng(swLat, swLng), new LatLng(neLat, neLng));
	        d.c.a.b.d.b_2 update;
	        try {
	        	d.c.a.b.g.e.a factory = n.e;
	        	n.m(factory, "CameraUpdateFactory is not initialized");
	        	update = factory.v(bounds, 300, 100, 0);
	        	n.l(update);
	        } catch (RemoteException e) {
	        	throw new d.c.a.b.g.f.c_2(e);
	        }
	        try {
	        	map.a.o(update);
	        } catch (RemoteException e) {
	        	throw new d.c.a.b.g.f.c_2(e);
	        }
			
			//Don't zoom in too far
			CameraPosition cam;
			try {
				cam = map.a.p();
			} catch (RemoteException e) {
				throw new d.c.a.b.g.f.c_2(e);
			}
			// The cap of 15 is the same value given to the starting CameraPosition in setupMap.
			if (cam.c > 15){
				try {
					d.c.a.b.g.e.a factory = n.e;
					n.m(factory, "CameraUpdateFactory is not initialized");
					update = factory.y(15);
					n.l(update);
				} catch (RemoteException e) {
					throw new d.c.a.b.g.f.c_2(e);
				}
				try {
					map.a.o(update);
				} catch (RemoteException e) {
					throw new d.c.a.b.g.f.c_2(e);
				}
			}
		}
	}

	/**
	 * Must run on the main thread, because the map request below checks for it.
	 */
	public void setupMap(MapUnavailableBinding views){
		TextView mapText = views.mapText;
		ViewGroup vg = views.frameLayout;
		Context ctx = vg.getContext();
		
		if (ctx == null){
			throw new NullPointerException("No map view context");
		}
		
		//If Google play services are not available, show the message instead of a map
		if (e_2.d_4.c(ctx,f_2.a_4) != 0){
			// The message is shown in place of the map, so the container stays visible.
			mapText.setVisibility(View.VISIBLE);
			vg.setVisibility(View.VISIBLE);
			return;
		}
		
		// With no places there is nothing to show, so the whole area is hidden.
		if (places.size() == 0){
			vg.setVisibility(View.GONE);
			return;
		}
		
		final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		GoogleMapOptions mapOptions = new GoogleMapOptions();
		// The starting camera has zoom 15, tilt 45 and bearing 0. zoomToPlaces moves it once
		// places are placed.
		mapOptions.e = new CameraPosition(
				new LatLng(37.000,-87.000), 15, 45, 0);
		Boolean disabled = Boolean.FALSE;
		mapOptions.g = disabled;
		mapOptions.k = disabled;
		mapOptions.h = disabled;
		mapOptions.j = disabled;
		mapOptions.f = disabled;
		mapOptions.i = disabled;
		
		d.c.a.b.g.b_2 map = new d.c.a.b.g.b_2(ctx,mapOptions);
		map.setLayoutParams(lp);
		map.setBackgroundColor(Color.TRANSPARENT);
		
		{
			// permitAll applies only to this block, and finally restores the previous policy even
			// if the block throws.
			StrictMode.ThreadPolicy orig = StrictMode.getThreadPolicy();
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(orig).permitAll().build());
			try{
				d.c.a.b.d.a lifecycle = map.b;
				lifecycle.b(null, new d.c.a.b.d.g_2(lifecycle, null));
				if (map.b.a == null){
					d.c.a.b.d.a.a(map);
				}
			} finally {
				StrictMode.setThreadPolicy(orig);
			}
		}
		
		d.c.a.b.d.a lifecycle = map.b;
		lifecycle.b(null, new i(lifecycle));
		
		// Request the map; queue the callback if the delegate is not created yet
		n.h("getMapAsync() must be called on the main thread");
		d.c.a.b.g.b_2.b_3 mapHelper = map.b;
		d.c.a.b.d.c_2 delegate = mapHelper.a;
		if (delegate != null){
			try {
				((d.c.a.b.g.b_2.a) delegate).b.s(new h(this));
			} catch (RemoteException e) {
				throw new d.c.a.b.g.f.c_2(e);
			}
		}else{
			mapHelper.i.add(this);
		}
		mapText.setVisibility(View.GONE);
		vg.setVisibility(View.VISIBLE);
		
		/* Only instantiate the geocoder if we need it */
		boolean needGeocode = false;
		for (MapPlace p : places){
			if (p.coordinates == null){
				needGeocode = true;
			}
		}
		
		// a() checks geocoder to choose between zooming at once and geocoding first.
		if (needGeocode){
			geocoder = new Geocoder(ctx);
		}
		
		vg.addView(map);
	}
	
	public PlaceMapController(List<MapPlace> places){
		this.places = places;
	}

	/**
	 * Stores the map before zooming, because zoomToPlaces returns early while map is null.
	 */
	@Override
	public void a(d.c.a.b.g.a map) {
		this.map = map;
		
		if (geocoder == null){
			zoomToPlaces(places);
		}else{
			// The thread pool executor runs this task alongside other AsyncTasks rather than on
			// the serial default.
			GeocodeTask geocoder = new GeocodeTask(places, this.geocoder, this);
			geocoder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
