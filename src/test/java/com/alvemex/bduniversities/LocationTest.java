/*
 * Checks NSU's Location screen and the map it opens. The tests cover the address, the coordinates
 * passed on, the dialogs shown when Play services, a location provider or the network is missing,
 * and the map's marker and its way back. The @Before method sets up a device where every check
 * passes, so each test removes one condition to reach a single failure path. Coordinates travel as
 * strings in the lat and lon extras and come back as doubles on the marker.
 */
package com.alvemex.bduniversities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class LocationTest extends AppTest {
	Context app = RuntimeEnvironment.getApplication();
	/**
	 * Shadow of the system location manager, kept so that tests can switch providers on and off
	 * after setup.
	 */
	ShadowLocationManager providers = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
	LocationActivity location;

	/** A device with Play services, both location providers and a network, on NSU's Location screen. */
	@Before
	public void openLocation() throws Exception {
		// Installing a package under Play services' name makes the device appear to have them;
		// removing it, as one test does, leads to the update path.
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		gms.applicationInfo = new ApplicationInfo();
		gms.applicationInfo.packageName = gms.packageName;
		shadowOf(app.getPackageManager()).installPackage(gms);
		providers.setLocationEnabled(true);
		providers.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		providers.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The screen's intent comes from tapping Location in NSU's menu, so it carries the extras
		// the menu passes on.
		Intent in = tap(menu("NSU"), R.id.listEachVarsity, "Location");
		location = open(LocationActivity.class, in);
	}

	/**
	 * Taps the map row while a condition is missing, checks that nothing is started and gives the
	 * body text of the dialog shown instead.
	 */
	String dialogAfterMapTap() {
		click(location, R.id.linearMap);
		assertNull(shadowOf(location).getNextStartedActivity());
		return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogBody);
	}

	@Test
	public void locationShowsTheAddressAndOpensTheMap() {
		assertEquals("NSU", text(location, R.id.txtHeader));
		assertEquals("Address:\nBashundhara, Dhaka", text(location, R.id.txtAddress));

		click(location, R.id.linearMap);
		Intent in = shadowOf(location).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("23.815", in.getStringExtra("lat"));
		assertEquals("90.426", in.getStringExtra("lon"));
		// Opening the map finishes the Location screen, and the map's address row starts a new
		// Location screen in turn.
		assertTrue(location.isFinishing());
	}

	@Test
	public void withoutPlayServicesItSaysSoAndOpensNoMap() {
		// Without the package, a dialog stays open, a toast asks for an update and no map starts.
		shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
		click(location, R.id.linearMap);
		assertNull(shadowOf(location).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("You have to to update your Google Play Service", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLocationProviderOffOrNoNetworkShowsWhatIsMissing() {
		// Turning off just the network provider, with GPS still on, is enough to get the location
		// message.
		providers.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		assertEquals("Location Service is not available. Turn a Location Service ON.", dialogAfterMapTap());

		providers.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// With both providers back on, every network the connectivity manager reports is marked
		// disconnected to reach the internet message.
		for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertEquals("Internet Connection is not available. Turn Internet Connection ON.", dialogAfterMapTap());
	}

	@Test
	public void mapShowsTheMarkerAndGoesBackToTheAddress() {
		click(location, R.id.linearMap);
		MapActivity map = open(MapActivity.class, shadowOf(location).getNextStartedActivity());
		// The marker is read straight from the activity's field; its title and position must match
		// NSU's entry.
		Marker marker = map.marker;
		assertEquals("NSU", marker.getTitle());
		assertEquals(23.815, marker.getPosition().latitude, 1e-9);
		assertEquals(90.426, marker.getPosition().longitude, 1e-9);
		// The camera's zoom must be exactly 12.
		assertEquals(12, ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map))
				.getMap().getCamera().zoom, 0);
		assertTrue(marker.isInfoWindowShown());

		// A tap on the map view leaves the info window open.
		map.findViewById(R.id.map).performClick();
		assertTrue(marker.isInfoWindowShown());

		click(map, R.id.linearAddress);
		Intent in = shadowOf(map).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), in.getComponent().getClassName());
		assertTrue(map.isFinishing());
		assertEquals("Address:\nBashundhara, Dhaka", text(open(LocationActivity.class, in), R.id.txtAddress));
	}
}
