/*
 * Lists the strings passed in the serializable "varsity" extra, using MyAdapter, under a header
 * showing the university name.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MemorandaActivity extends Activity {
	ListView list;
	String memoranda;
	String varsityName;
	/**
	 * This empty list is replaced in onCreate by the list from the intent.
	 */
	ArrayList<String> varsity = new ArrayList<String>();
	MyAdapter adapter;
	TextView txtHeader;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.memoranda);
		list = (ListView) findViewById(R.id.listMemoranda);
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		String header = getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		// This is an unchecked cast. If the extra is missing, varsity becomes null and is handed
		// to the adapter as is.
		varsity = (ArrayList<String>) getIntent().getSerializableExtra(
				"varsity");
		adapter = new MyAdapter(this, varsity);
		list.setAdapter(adapter);

	}
}
