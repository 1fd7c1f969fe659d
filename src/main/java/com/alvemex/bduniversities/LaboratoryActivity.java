/*
 * Shows a university's laboratory text, with the university name taken from the launching Intent
 * as the header.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class LaboratoryActivity extends Activity {
	TextView txtLaboratory, txtHeader;
	
	String varsityName;
	String lab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.laboratory);

		txtLaboratory = (TextView) findViewById(R.id.txtLaboratory);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		
		String header = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		
		// The text is shown exactly as received from the "lab" extra, with no formatting.
		lab = getIntent().getExtras().getString("lab");
		txtLaboratory.setText(lab);
	}
}
