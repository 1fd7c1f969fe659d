/*
 * Shows a fixed list of seven division names through MyAdapter. When a row is tapped, it starts
 * UniversityOptionsActivity with the tapped name in the "divName" extra, using the slide_in_left
 * and slide_out_left transition.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class DivisionFragment extends Fragment {
	Context context;
	Activity activity;
	ListView list;
	ArrayList<String> item=new ArrayList<String>();
	MyAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.division_fragment, container, false);
		
		context=view.getContext();
		activity=getActivity();
		list=(ListView)view.findViewById(R.id.listDivision);
		
		// The fragment keeps item when its view is made again, so the list starts over each time.
		item.clear();
		item.add("Barisal");
		item.add("Chittagong");
		item.add("Dhaka");
		item.add("Khulna");
		item.add("Rajshahi");
		item.add("Rangpur");
		item.add("Sylhet");
		
		adapter=new MyAdapter(activity, item);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
				// pos indexes item directly, so item must keep the same order as the list the
				// adapter was given.
				String divName=item.get(pos);
				Intent in =new Intent(activity, UniversityOptionsActivity.class);
				in.putExtra("divName", divName);
				startActivity(in);
				// overridePendingTransition has to come right after startActivity to apply to that
				// launch.
				activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			}
			
		});
		
		return view;
	}
	

}
