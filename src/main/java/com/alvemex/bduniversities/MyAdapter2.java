/*
 * Adapts a list of strings to item_2 rows. Each getView call inflates a new row, without reusing
 * convertView, and parses that position's string into title and optional text.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// Shows each item's text before '(' as the title and the text inside the parentheses as the optional line
public class MyAdapter2 extends ArrayAdapter<String> {
	private final Activity context;
	ArrayList<String> word;
	int count = 0, viewCount;

	public MyAdapter2(Activity context, ArrayList<String> word) {
		super(context, R.layout.item_2, word);
		this.context = context;
		this.word = word;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.item_2, parent, false);
		// Each call overwrites count with the position most recently requested.
		count = position;

		TextView txtTitle = (TextView) rowView.findViewById(R.id.txtItemName);
		TextView optional = (TextView) rowView.findViewById(R.id.optional);

		String info = word.get(position);
		String temp = "";
		String temp1 = "";
		boolean check = false;
		// Example: "Dhaka (DU) x" gives the title "Dhaka " with its trailing space and the
		// optional line "DU". Text after ')' is dropped. With no '(' the whole string becomes the
		// title and the optional line is empty.
		for (int i = 0; i < info.length(); i++) {
			if (info.charAt(i) == '(') {
				check = true;
				// Skips the '(' itself. A second '(' is skipped the same way, and the text after
				// it keeps going to the optional line.
				continue;
			} else if (info.charAt(i) == ')')
				break;
			else if (check) {
				temp1 += info.charAt(i);
			} else
				temp += info.charAt(i);
		}
		txtTitle.setText(temp);
		optional.setText(temp1);

		return rowView;
	}

}
