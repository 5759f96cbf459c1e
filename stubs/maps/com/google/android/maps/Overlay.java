// Stand-in for the Google Maps v1 device add-on (com.google.android.maps): something drawn over
// a MapView.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}

	/**
	 * The stub MapView handles no touches, so this is never called.
	 */
	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
