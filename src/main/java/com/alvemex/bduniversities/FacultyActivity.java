/*
 * Shows a university's faculty text, with the university name taken from the launching Intent as
 * the header.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class FacultyActivity extends Activity {
	TextView txtFaculty, txtHeader;
	
	String varsityName;
	String faculty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.faculty);

		txtFaculty = (TextView) findViewById(R.id.txtFaculty);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		
		String header = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		
		// The text is shown exactly as received from the "faculty" extra, with no formatting.
		faculty = getIntent().getExtras().getString("faculty");
		txtFaculty.setText(faculty);
	}
}
