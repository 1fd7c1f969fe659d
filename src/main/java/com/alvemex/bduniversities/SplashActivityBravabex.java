/*
 * Shows a splash screen while a background task either builds the database helper on first launch
 * or waits briefly on later launches, then opens MainActivity and closes itself. The "load" entry
 * in the "database_update_varsities" preferences records whether the first-launch step has run.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.bravabex.db.DbHelper;

public class SplashActivityBravabex extends Activity {
	ProgressBar splashBar;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	DbHelper dbOpenHelper;
	/**
	 * Set in onCreate from the stored entry and read by the background task to choose its branch;
	 * any stored value other than "no" counts as updated.
	 */
	boolean notUpdated = false;
	String value = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen_bravabex);
		
		splashBar = (ProgressBar) findViewById(R.id.splashBar);
		pref =  getSharedPreferences("database_update_varsities", MODE_PRIVATE);
		value = pref.getString("load", "no");
		if(value.equals("no")){
			notUpdated = true;
		}else{
			notUpdated = false;
		}
		AsyncTaskRunner runner = new AsyncTaskRunner();
		runner.execute();
	}

	/**
	 * Left empty so the back key cannot leave the splash before the task hands off to
	 * MainActivity.
	 */
	@Override
	public void onBackPressed() {
	}
	
	public class AsyncTaskRunner extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// The entry becomes "yes" only after the helper constructor returns, so an
				// exception there skips the commit, leaves "no", and repeats the step on the next
				// launch.
				if(notUpdated){
					dbOpenHelper = new DbHelper(SplashActivityBravabex.this, "bd_universities.db");
					editor = pref.edit();
					editor.putString("load", "yes");
					editor.commit();
				}else{
					// With no first-launch work, this keeps the splash visible for 800 ms.
					Thread.sleep(800);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			Intent in = new Intent(SplashActivityBravabex.this, MainActivity.class);
			startActivity(in);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			// Finishing removes the splash from the back stack, so pressing back in MainActivity
			// does not return here.
			finish();
		}
	}
}
