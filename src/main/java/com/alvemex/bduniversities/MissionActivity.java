/*
 * Displays the "mission" text extra under a header with the university name, and sets the option
 * label in code rather than in the layout.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class MissionActivity extends Activity {
	TextView txtMission;
	TextView txtHeader, txtOption;
	String varsityName, mission;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mission);
		txtMission = (TextView) findViewById(R.id.txtMission);
		txtHeader = (TextView) findViewById(R.id.txtHeader);

		txtOption = (TextView) findViewById(R.id.txtOption);
		txtOption.setText("Mission & Vission");
		String header = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		mission = getIntent().getExtras().getString("mission");
		txtMission.setText(mission);
	}
}
