// Stand-in for Google Play services' Maps API, which no registry serves: a marker icon by its hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	public final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
