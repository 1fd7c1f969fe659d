/*
 * Shows one university on a Google map, using the name, latitude, longitude and address passed as
 * string extras. It parses the coordinates, adds a titled marker, zooms to level 12 and opens the
 * marker's info window. If the map is null or any step throws, it shows a toast and finishes.
 * Tapping the address row passes the same four extras to LocationActivity and closes this screen.
 */
package com.alvemex.bduniversities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapActivity extends FragmentActivity {
	private GoogleMap googleMap;
	Double latitude, longitude;
	Marker marker;
	LatLng loc;
	String varsityName, address, lat, lon;
	TextView txtHeader;
	LinearLayout linearAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_location);
		linearAddress = (LinearLayout) findViewById(R.id.linearAddress);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		varsityName = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(varsityName);
		lat = getIntent().getExtras().getString("lat");
		lon = getIntent().getExtras().getString("lon");
		address = getIntent().getExtras().getString("address");
		// Parsing happens before the try block, so a missing or non-numeric lat or lon throws here
		// and is not turned into the toast below.
		latitude = Double.valueOf(lat);
		longitude = Double.valueOf(lon);

		/** Create customized marker in MAP **/

		try {
			// Loading map
			googleMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();

			// Checking map is created successfully or not
			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						"Unable to create map", Toast.LENGTH_SHORT).show();
				// finish() does not end onCreate; execution continues, and the null check further
				// down skips registering the marker listener.
				finish();
			} else {
				// Enable MyLocation Button in the Map
				googleMap.setMyLocationEnabled(true);
				// Creating a LatLng object for the university's location
				loc = new LatLng(latitude, longitude);

				// Adding a marker to the university's location
				marker = googleMap.addMarker(new MarkerOptions().position(loc)
						.title(varsityName));

				// Changing marker color
				marker.setIcon(BitmapDescriptorFactory.defaultMarker(180));
				// Centres the camera on the marker at zoom level 12 in one step, without
				// animation.
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 12));
				marker.showInfoWindow();

			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Unable to create map",
					Toast.LENGTH_SHORT).show();
			// If the exception came after the map was obtained, googleMap is still set, so the
			// listener block below still runs even though finish() was called.
			finish();
		}

		// Show info window when marker click
		if (googleMap != null) {
			googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

				public boolean onMarkerClick(Marker marker) {
					if (!marker.isInfoWindowShown()) {
						marker.showInfoWindow();
					}
					// Returning true consumes the click, so the map's default marker handling does
					// not run; the info window is opened manually above.
					return true;
				}
			});
		}

		/**
		 * Going to Address Activity
		 */
		linearAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(MapActivity.this, LocationActivity.class);
				in.putExtra("varsityName", varsityName);
				in.putExtra("lat", lat);
				in.putExtra("lon", lon);
				in.putExtra("address", address);
				startActivity(in);
				// Finishing here means pressing back in LocationActivity does not return to this
				// map.
				finish();
			}
		});

	}

}
