// Stand-in for Google Play services' Maps API, which no registry serves: a plain placeholder view in
// place of the map; a tap on it is a tap on the last marker added.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Marker;

import java.util.List;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = new View(getActivity());
		view.setBackgroundColor(Color.parseColor("#A5D6A7"));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Marker> markers = map.getMarkers();
				if (!markers.isEmpty()) {
					map.clickMarker(markers.get(markers.size() - 1));
				}
			}
		});
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}
}
