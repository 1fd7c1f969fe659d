/*
 * Displays the "objective" text extra under a header with the university name.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class ObjectivesActivity extends Activity {
	TextView txtObjective, txtHeader;
	String varsityName, objective;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.objectives);
		txtObjective = (TextView) findViewById(R.id.txtObjective);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		// getExtras() returns null when the intent carries no extras, so this line throws if the
		// caller passed none.
		String header = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		objective = getIntent().getExtras().getString("objective");
		txtObjective.setText(objective);
	}
}
