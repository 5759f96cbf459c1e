// Stand-in for the Google Maps v1 device add-on (com.google.android.maps): turns a point into
// screen pixels of its MapView.
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {

	/**
	 * Only toPixels is offered; the add-on also has fromPixels.
	 */
	Point toPixels(GeoPoint in, Point out);
}
