/*
 * Shows a two-tab screen whose content area, frame_division, holds either a DivisionFragment or a
 * DivisionSearchFragment. On first launch it adds the division fragment and styles that tab as
 * selected. Each tab click replaces the current fragment with a new instance and swaps the tab
 * borders, colours and root backgrounds. divisionStatus records the last chosen tab, true for
 * division and false for search. Back presses open a custom exit dialog instead of closing the
 * screen.
 */
package com.alvemex.bduniversities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends FragmentActivity {
	LinearLayout linearDivision, linearDivSearch, linearRoot1, linearRoot2;
	TextView txtDivision, txtDivSearch, txtBack1, txtBack2;
	/**
	 * Set to true whenever the division tab is shown and false when the search tab is chosen.
	 */
	boolean divisionStatus;
	DivisionFragment divFragment;
	DivisionSearchFragment divSearchFragment;
	FrameLayout frame;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		linearDivision = (LinearLayout) findViewById(R.id.linearDivision);
		linearDivSearch = (LinearLayout) findViewById(R.id.linearDivSearch);
		linearRoot1 = (LinearLayout) findViewById(R.id.linearRoot1);
		linearRoot2 = (LinearLayout) findViewById(R.id.linearRoot2);
		txtDivision = (TextView) findViewById(R.id.txtDivision);
		txtDivSearch = (TextView) findViewById(R.id.txtDivSearch);
		txtBack1 = (TextView) findViewById(R.id.txtBack1);
		txtBack2 = (TextView) findViewById(R.id.txtBack2);
		frame = (FrameLayout) findViewById(R.id.frame_division);
		/***
		 * Set DivisionFragment
		 */
		if ((frame == null) || (savedInstanceState == null)) {
			divFragment = new DivisionFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.frame_division, divFragment).commit();
			txtDivision.setBackgroundResource(R.drawable.tab_border);
			// The two colours trade places between the tabs: the selected side gets E6AA53 and the
			// other gets FC8355.
			txtBack1.setBackgroundColor(Color.parseColor("#E6AA53"));
			txtBack2.setBackgroundColor(Color.parseColor("#FC8355"));
			divisionStatus = true;
		}

		/***
		 * Set divisionFragment after clicking division
		 */
		linearDivision.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				divFragment = new DivisionFragment();
				// replace removes whatever fragment is in the container, so repeated taps still
				// leave only one fragment shown.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame_division, divFragment).commit();
				linearRoot1.setBackgroundResource(R.drawable.background_1);
				linearRoot2.setBackgroundResource(R.drawable.background_1);
				txtDivision.setBackgroundResource(R.drawable.tab_border);
				txtDivSearch.setBackgroundResource(R.drawable.unselected);
				txtBack1.setBackgroundColor(Color.parseColor("#E6AA53"));
				txtBack2.setBackgroundColor(Color.parseColor("#FC8355"));
				divisionStatus = true;

			}
		});

		/***
		 * Set divisionSearchFragment after clicking division search
		 */
		linearDivSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				divSearchFragment = new DivisionSearchFragment();
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame_division, divSearchFragment)
						.commit();
				linearRoot1.setBackgroundResource(R.drawable.background_4);
				// The eight-digit form includes an alpha byte, so this background is partly
				// transparent, unlike the six-digit colours used elsewhere.
				linearRoot2.setBackgroundColor(Color.parseColor("#E6FF6F1E"));
				txtDivision.setBackgroundResource(R.drawable.unselected);
				txtDivSearch.setBackgroundResource(R.drawable.tab_border);
				txtBack1.setBackgroundColor(Color.parseColor("#FC8355"));
				txtBack2.setBackgroundColor(Color.parseColor("#E6AA53"));
				divisionStatus = false;

			}
		});

	}

	/**
	 * Replaces the default back behaviour, which would finish the activity, with a confirmation
	 * dialog built from the exit_dialog layout.
	 */
	public void onBackPressed() {
		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.exit_dialog, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(promptsView);
		alertDialogBuilder.setCancelable(true);
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		// The buttons belong to the inflated dialog view, not the activity layout, so they are
		// looked up on promptsView.
		Button btnExit = (Button) promptsView.findViewById(R.id.btnExit);
		Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
			}
		});
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
				// Ends the whole process with status 1 after closing the dialog, instead of just
				// finishing this activity.
				System.exit(1);
			}

		});

	}
}
