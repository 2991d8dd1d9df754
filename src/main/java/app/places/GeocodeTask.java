/*
 * Fills in missing map place coordinates by geocoding each place's text on a background thread. It
 * writes them into the shared MapPlace objects, then has the controller zoom if any lookup
 * succeeded.
 */
package app.places;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public class GeocodeTask extends AsyncTask<Void,Void,Boolean> {
	public final List<MapPlace> places;
	public final GeocodeCallback callback;
	public final Geocoder geocoder;
	
	public GeocodeTask(List<MapPlace> places, Geocoder geocoder, GeocodeCallback callback) {
		this.places = places;
		this.callback = callback;
		this.geocoder = geocoder;
	}

	@Override
	public Boolean doInBackground(Void... params) {
		boolean returnVal = false;
		List<Address> geocoded = null;
		
		for (MapPlace p : places){
			if (p.coordinates != null){
				continue;
			}
			
			try {
				geocoded = geocoder.getFromLocationName(p.text, 1);
				
				// Only the first match counts; no match or an IOException leaves coordinates null,
				// so that place gets no marker.
				if (geocoded != null && geocoded.size() > 0) {
					Address a = geocoded.get(0);
					p.coordinates = new LatLng(a.getLatitude(),a.getLongitude());
					returnVal = true;
				}
			} catch (IOException e) {
				// No network or backend error
			}
		}
		
		return returnVal;
	}
	
	@Override
	public void onPostExecute(Boolean result){
		// When every lookup fails, zoomToPlaces is not called, so even places that already had
		// coordinates get no markers.
		if (result != null && result){
			((PlaceMapController) callback).zoomToPlaces(places);
		}
	}

	/**
	 * Receiver of the geocoding results
	 */
	public interface GeocodeCallback{
	}
}
