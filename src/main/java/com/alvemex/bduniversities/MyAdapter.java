package com.alvemex.bduniversities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// Shows each item's text in the txtItemName of the item layout
public class MyAdapter extends ArrayAdapter<String> {
	private final Activity context;
	ArrayList<String> word;

	public MyAdapter(Activity context, ArrayList<String> word) {
		super(context, R.layout.item, word);
		this.context = context;
		this.word = word;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.item, parent, false);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.txtItemName);
		txtTitle.setText(word.get(position));

		return rowView;
	}

}
