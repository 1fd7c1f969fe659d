/*
 * Shows a university's address. A tap on the map area opens MapActivity with the name, coordinates
 * and address received from EachUniversityActivity. Before opening it, the tap checks that Google
 * Play Services is usable, then that the GPS and network location providers are both enabled and
 * some network is connected. When a check fails, a toast or dialog says what to turn on.
 * isMapAvailable writes the supported flag, and the click handler reads it right after to choose
 * its toast.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class LocationActivity extends Activity{
	TextView txtAddress, txtHeader;
	LinearLayout linearMap;
	
	String varsityName;
	String lat;
	String lon;
	String address;
	/**
	 * Becomes true only when isMapAvailable sees a user-recoverable Play Services error. It then
	 * selects the "update" toast over the "not supported" one.
	 */
	boolean supported;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.location);
		// Reset on every create, so a recoverable error from an earlier instance is not carried
		// over.
		supported = false;
		
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		linearMap = (LinearLayout) findViewById(R.id.linearMap);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		
		varsityName = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(varsityName);
		
		// The coordinates stay strings here and are forwarded unchanged to MapActivity.
		lat = getIntent().getExtras().getString("lat");
		lon = getIntent().getExtras().getString("lon");
		// The "Address:\n" prefix is for this screen only; address goes on to MapActivity as received.
		address = getIntent().getExtras().getString("address");
		txtAddress.setText("Address:\n"+address);
		
		linearMap.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// May itself show the Play Services error dialog before the toast below appears.
				if(isMapAvailable()){
					LocationManager gps = (LocationManager) LocationActivity.this.getSystemService(Context.LOCATION_SERVICE);				
			        boolean gps_enabled = gps.isProviderEnabled(LocationManager.GPS_PROVIDER);
			        boolean network_enabled = gps.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			        boolean internet_enabled = isConnectingToInternet();
			        // All three must be on. GPS alone with a connection still leads to the dialog
			        // if the network location provider is off.
			        if(gps_enabled && network_enabled && internet_enabled){
			        	Intent in = new Intent(LocationActivity.this, MapActivity.class);
						in.putExtra("varsityName", varsityName);
						in.putExtra("lat", lat);
						in.putExtra("lon", lon);
						in.putExtra("address", address);
						startActivity(in);
						// Finishes this screen, so going back from the map skips the address
						// screen.
						finish();
			        } else{
			        	LayoutInflater li = LayoutInflater.from(LocationActivity.this);
						// Inflated with no parent, because the dialog takes the view through
						// setView.
						View promptsView = li.inflate(R.layout.map_dialog, null);
						
		                AlertDialog.Builder builder = new AlertDialog.Builder(LocationActivity.this);
		                builder.setView(promptsView);
		                builder.setCancelable(true);

		                // Final so the Cancel listener below can cancel this dialog.
		                final AlertDialog alertDialog = builder.create();
		                alertDialog.show();
		                
		                Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);
		                TextView dialogBody = (TextView) promptsView.findViewById(R.id.dialogBody);
		                btnCancel.setOnClickListener(new OnClickListener(){
			                public void onClick(View v) {
								alertDialog.cancel();
							}
		                });
		                // Messages are chosen in order. For example, GPS on, network provider off
		                // and connection on gives the location-service message. All three off
		                // gives the combined message.
		                if(!gps_enabled && !network_enabled && !internet_enabled){
		                	dialogBody.setText("Internet Connection and Location Service is not available. Turn Internet Connection and Location Service ON.");
		                } else if(!internet_enabled){
		                	dialogBody.setText("Internet Connection is not available. Turn Internet Connection ON.");
		                } else{
		                	dialogBody.setText("Location Service is not available. Turn a Location Service ON.");
		                }
			        }
				} else{
					// supported was just set by the isMapAvailable call in this same tap.
					if(supported == true){
						Toast.makeText(getApplicationContext(), "You have to to update your Google Play Service", Toast.LENGTH_SHORT).show();
					} else{
						Toast.makeText(getApplicationContext(), "Sorry! Google Play Service is not supported in your device", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	
	/**
	 * Returns true when any network reported by ConnectivityManager is in the CONNECTED state. It
	 * returns false when there is no manager, no list, or no connected entry.
	 */
	public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null){
        	NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
            	for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }
        return false;
    }
	
	/**
	 * Returns true only when Play Services reports SUCCESS. A user-recoverable error also shows
	 * the Play Services error dialog and sets supported.
	 */
	public boolean isMapAvailable() {
		boolean available = true;
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			// Let the user fix Play Services when possible and remember that it is supported
			if(GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				// The dialog is started with request code 1.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1);
				dialog.show();
				supported = true;
				available = false;
			} else{
				available = false;
			}
		}
		return available;
	}

}
