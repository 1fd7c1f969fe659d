/*
 * Shows a university's accreditation organizations: the header comes from the "varsityName" extra,
 * and the list rows come from the "org" extra, an ArrayList<String> handed to MyAdapter2.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class AccreditationActivity extends Activity{
	ListView list;
	TextView txtHeader;
	ArrayList<String> org=new ArrayList<String>();
	MyAdapter2 adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.accreditation);
		
		list=(ListView)findViewById(R.id.listAccreditation);
		txtHeader=(TextView)findViewById(R.id.txtHeader);
		String header=getIntent().getExtras().getString("varsityName");
		txtHeader.setText(header);
		// The cast is unchecked, so the extra must hold an ArrayList of strings, like the one
		// DivisionSearchFragment puts under "org".
		org=(ArrayList<String>) getIntent().getSerializableExtra("org");
		adapter=new MyAdapter2(this, org);
		list.setAdapter(adapter);
		
	}
}
