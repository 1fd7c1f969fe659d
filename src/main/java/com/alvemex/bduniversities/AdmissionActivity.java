/*
 * Displays one university's admission details by copying seven string extras from the starting
 * intent into their own TextViews, with no formatting: varsityName for the header, then gender,
 * international, selection, percentage, office and phone.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class AdmissionActivity extends Activity{
	TextView txtGender, txtInternational, txtSelection, txtPercentage, txtOffice, txtPhone, txtHeader;
	String varsityName, gender, international, selection, percentage, office, phone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.admission);
		txtGender=(TextView)findViewById(R.id.txtGender);
		txtInternational=(TextView)findViewById(R.id.txtInternational);
		txtSelection=(TextView)findViewById(R.id.txtSelection);
		txtPercentage=(TextView)findViewById(R.id.txtPercentage);
		txtOffice=(TextView)findViewById(R.id.txtOffice);
		txtPhone=(TextView)findViewById(R.id.txtPhone);
		txtHeader=(TextView)findViewById(R.id.txtHeader);
		String header=getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		
		// Each value is read from the extras bundle by key. A missing key gives null, and setText
		// then shows empty text.
		Intent in =getIntent();
		gender=in.getExtras().getString("gender");
		txtGender.setText(gender);
		international=in.getExtras().getString("international");
		txtInternational.setText(international);
		selection=in.getExtras().getString("selection");
		txtSelection.setText(selection);
		percentage=in.getExtras().getString("percentage");
		txtPercentage.setText(percentage);
		office=in.getExtras().getString("office");
		txtOffice.setText(office);
		phone=in.getExtras().getString("phone");
		txtPhone.setText(phone);
		
		
	}

}
