/*
 * Shows a university's introduction details. Each value is a string extra that
 * EachUniversityActivity filled from the introduction table. A value that was missing there
 * arrives as an empty string, so its TextView is left blank.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class IntroductionActivity extends Activity {
	TextView txtFullName, txtEstablish, txtType, txtChancellor, txtVice, txtNick, txtWebsite, txtHeader;
	
	String varsityName;
	String fullName;
	String establish;
	String type;
	String chancellor;
	String viceChancellor;
	String website;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.introduction);

		txtFullName = (TextView) findViewById(R.id.txtFullName);
		txtEstablish = (TextView) findViewById(R.id.txtEstablish);
		txtType = (TextView) findViewById(R.id.txtType);
		txtChancellor = (TextView) findViewById(R.id.txtChancellor);
		txtVice = (TextView) findViewById(R.id.txtVice);
		txtNick = (TextView) findViewById(R.id.txtNick);
		txtWebsite = (TextView) findViewById(R.id.txtWebsite);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		
		// The "varsityName" extra becomes both the header and, at the end of onCreate, the
		// nickname field.
		String header = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		
		// Each extra key must match the key EachUniversityActivity puts for that value, or the
		// field shows nothing.
		Intent in = getIntent();
		fullName = in.getExtras().getString("fullName");
		txtFullName.setText(fullName);
		establish = in.getExtras().getString("establish");
		txtEstablish.setText(establish);
		type = in.getExtras().getString("type");
		txtType.setText(type);
		chancellor = in.getExtras().getString("chancellor");
		txtChancellor.setText(chancellor);
		viceChancellor = in.getExtras().getString("viceChancellor");
		txtVice.setText(viceChancellor);
		website = in.getExtras().getString("website");
		txtWebsite.setText(website);
		// The nickname field reuses the header value, because the name passed in is the one used
		// as the nick_name key in the database.
		txtNick.setText(header);
	}
}
