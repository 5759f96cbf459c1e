// Stand-in for the Google Maps v1 device add-on (com.google.android.maps): moves its MapView's
// centre and zoom at once, with no animation.
package com.google.android.maps;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) { this.mapView = mapView; }

	public void animateTo(GeoPoint point) { setCenter(point); }

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	/**
	 * Any level is taken as given, with no clamping to the add-on's range.
	 */
	public int setZoom(int zoomLevel) {
		mapView.zoom = zoomLevel;
		mapView.invalidate();
		return zoomLevel;
	}
}
