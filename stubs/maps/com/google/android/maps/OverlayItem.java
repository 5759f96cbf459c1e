// Stand-in for the Google Maps v1 device add-on (com.google.android.maps): one marked point.
package com.google.android.maps;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;

	/**
	 * The snippet is dropped, and there is no getSnippet as in the add-on.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public GeoPoint getPoint() { return point; }

	public String getTitle() { return title; }
}
