package com.alvemex.bduniversities;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

// Shows each item's text in the txtItemName of the item layout
public class MyAdapter extends ArrayAdapter<String> {

	public MyAdapter(Activity context, ArrayList<String> word) {
		super(context, R.layout.item, R.id.txtItemName, word);
	}

}
