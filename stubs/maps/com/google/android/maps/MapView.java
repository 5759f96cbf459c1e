// Stand-in for the Google Maps v1 device add-on (com.google.android.maps). It fetches and draws
// no tiles: a plain background (darker in satellite mode) with its overlays drawn on top.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private boolean satellite;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() { return controller; }

	public List<Overlay> getOverlays() { return overlays; }

	public GeoPoint getMapCenter() { return center; }

	public int getZoomLevel() { return zoom; }

	public boolean isSatellite() { return satellite; }

	public void setSatellite(boolean on) {
		satellite = on;
		invalidate();
	}

	/** There is no street layer to draw in the stand-in. */
	public void setStreetView(boolean on) { }

	/** Web Mercator around the centre: 256 pixels for the whole world at zoom 0. */
	public Projection getProjection() {
		return new Projection() {
			public android.graphics.Point toPixels(GeoPoint in, android.graphics.Point out) {
				if (out == null)
					out = new android.graphics.Point();
				double scale = 256 * Math.pow(2, zoom);
				out.x = (int) Math.round((worldX(in) - worldX(center)) * scale) + getWidth() / 2;
				out.y = (int) Math.round((worldY(in) - worldY(center)) * scale) + getHeight() / 2;
				return out;
			}
		};
	}

	private static double worldX(GeoPoint p) { return (p.getLongitudeE6() / 1e6 + 180) / 360; }

	private static double worldY(GeoPoint p) {
		double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1e6));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(satellite ? Color.rgb(0x3b, 0x4a, 0x3a) : Color.rgb(0xee, 0xe8, 0xda));
		// Each overlay is drawn once, with shadow false; the add-on first makes a shadow pass with
		// true.
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
			overlay.draw(canvas, this, false, getDrawingTime());
	}
}
