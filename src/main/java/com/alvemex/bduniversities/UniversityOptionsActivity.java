/*
 * Hosts two tabs for one division, a university list and a university search, which share one
 * frame. The division comes from the launching intent's "divName" extra; it is shown as the title
 * and passed to whichever fragment is created, under UniversityFragment.ARG_OS. On first creation
 * the list fragment is added. Each tab click builds a fresh fragment, replaces the frame's
 * content, restyles the tab strip and backgrounds, and records the selected tab in
 * universityStatus.
 */
package com.alvemex.bduniversities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UniversityOptionsActivity extends FragmentActivity{

	
	TextView txtBack1, txtBack2, txtUniSearch, txtUniversity;
	FrameLayout frame;
	LinearLayout linearRoot1, linearRoot2, linearUniversity, linearUniSearch;
	boolean universityStatus;
	String divName;
	UniversityFragment uniFragment;
	UniversitySearchFragment uniSearchFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.university_options);
		
		linearUniversity = (LinearLayout) findViewById(R.id.linearUniversity);
		linearUniSearch = (LinearLayout) findViewById(R.id.linearUniSearch);
		linearRoot1 = (LinearLayout) findViewById(R.id.linearRoot1);
		linearRoot2	= (LinearLayout) findViewById(R.id.linearRoot2);
		txtUniversity = (TextView) findViewById(R.id.txtUniversity);
		txtUniSearch = (TextView) findViewById(R.id.txtUniSearch);
		txtBack1 = (TextView) findViewById(R.id.txtBack1);
		txtBack2 = (TextView) findViewById(R.id.txtBack2);

		frame = (FrameLayout) findViewById(R.id.frame_university);

		// The activity must be started with extras; getExtras() returns null otherwise, and this
		// line throws.
		divName = getIntent().getExtras().getString("divName");
		txtUniversity.setText(divName);
		
		// After recreation the fragment manager restores the fragment already in the frame, so
		// adding another would stack a second one. On that path uniFragment stays null and
		// universityStatus stays false.
		if (frame == null || savedInstanceState == null) {
			// Add the fragment on initial activity setup
			uniFragment = new UniversityFragment();
			Bundle args = new Bundle();
			args.putString(UniversityFragment.ARG_OS, divName);
			uniFragment.setArguments(args);

			getSupportFragmentManager().beginTransaction().add(R.id.frame_university, uniFragment).commit();
			linearUniversity.setBackgroundResource(R.drawable.tab_border);
			universityStatus = true;
		}
		
		linearUniversity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A new fragment is built even if the list is already showing, so each click
				// reloads it from the database.
				uniFragment = new UniversityFragment();
				Bundle args = new Bundle();
				args.putString(UniversityFragment.ARG_OS, divName);
				uniFragment.setArguments(args);
				
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_university, uniFragment).commit();
				linearRoot1.setBackgroundResource(R.drawable.background_1);
				linearRoot2.setBackgroundResource(R.drawable.background_1);
				
				txtUniversity.setBackgroundResource(R.drawable.tab_border);
				txtUniSearch.setBackgroundResource(R.drawable.unselected);
				// These two strip colours are swapped by the search tab, so the pair marks which
				// tab is selected.
				txtBack1.setBackgroundColor(Color.parseColor("#E6AA53"));
				txtBack2.setBackgroundColor(Color.parseColor("#FC8355"));
				universityStatus = true;
				
			}
		});
		
		linearUniSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				uniSearchFragment = new UniversitySearchFragment();
				Bundle args = new Bundle();
				// The search fragment receives the division under the list fragment's key.
				args.putString(UniversityFragment.ARG_OS, divName);
				uniSearchFragment.setArguments(args);
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_university, uniSearchFragment).commit();	
				linearRoot1.setBackgroundResource(R.drawable.background_4);
				linearRoot2.setBackgroundColor( Color.parseColor("#E6FF6F1E") );
				
				txtUniversity.setBackgroundResource(R.drawable.unselected);
				txtUniSearch.setBackgroundResource(R.drawable.tab_border);
				txtBack1.setBackgroundColor(Color.parseColor("#FC8355"));
				txtBack2.setBackgroundColor(Color.parseColor("#E6AA53"));
				universityStatus = false;

			}
		});
		
	}
}
