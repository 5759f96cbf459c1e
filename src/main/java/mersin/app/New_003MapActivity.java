/*
 * Google Maps screen that shows one pin overlay per feature of a map configured through a mobile
 * form. onCreate reads the FormID and ParentMenuItemID extras and loads the form's parameters for
 * the border, MapID and center. It then optionally adds a border line and a back button whose
 * action button opens New_MapFilterActivity for the same MapID. The map view is pushed below the
 * button, and an overlay is added for each feature with positive coordinates. Finally the map is
 * centered from the form parameters at a fixed zoom. The static mapView and act fields expose the
 * most recently created instance to other code.
 */
package mersin.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.KeyValue;
import app.sylatix.mobile.Functions.ScreenFunctions;
import app.sylatix.mobile.UI.Components.SylatixLine;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

import mersin.app.Application.Config;
import mersin.app.BL.CustomMapFeatureList;
import mersin.app.BL.MenuItemLabel;
import mersin.app.BL.MobileForm;
import mersin.app.BL.MobileFormParameter;
import mersin.app.CustomControls.New_BackButton;
import mersin.app.Functions.New_AriItemizedOverlay;
import mersin.app.Functions.UIFunctions;

public class New_003MapActivity extends MapActivity {

	private MapController mapController;
	private GeoPoint geoPoint;
	public boolean is003 = false;
	public ArrayList<GeoPoint> geoPoints;
	public CustomMapFeatureList cmfs;
	
	private MobileForm mobileForm;
	private int MapID;
	/**
	 * Static, so it is shared across instances and replaced by each new onCreate.
	 */
	public static MapView mapView;
	public static Activity act;
	
    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

  
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map001layout);
		
		mapView = (MapView) findViewById(R.id.map001);
		mapView.setSatellite(true);
		mapController = mapView.getController();

		act = this;
		// Both extras fall back to 0 when the starting intent omits them.
		int parentMenuItemID = getIntent().getIntExtra("ParentMenuItemID", 0);
		int formID = getIntent().getIntExtra("FormID", 0);
		
		mobileForm = new MobileForm(formID);
		
		RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.mapLayout);
		
		MobileFormParameter borderSize = new MobileFormParameter("ContentBorderSize", mobileForm.GetMobileFormID());
		MobileFormParameter borderColor = new MobileFormParameter("ContentBorderColor", mobileForm.GetMobileFormID());
		MobileFormParameter borderAlpha = new MobileFormParameter("ContentBorderAlpha", mobileForm.GetMobileFormID());
		MobileFormParameter mapIDParam = new MobileFormParameter("MapID", mobileForm.GetMobileFormID());
		
		MapID = mapIDParam.GetInteger();
		
		// A border is added only when ContentBorderAlpha has a value. If the first entry of
		// ContentBorderSize is above 0, it becomes the height of a full-width line, converted from
		// iPhone units. Otherwise the line is built from the second entry, so the array then needs
		// at least two entries.
		if(borderAlpha.GetParameterValue() != null){
			int[] sizes = borderSize.GetIntegerArray();
			
			if(sizes[0] > 0){
				MobileFormParameter layoutHeightParam = new MobileFormParameter(0,0,"0",String.valueOf(sizes[0]));
				
				SylatixLine line = new SylatixLine(0,layoutHeightParam.GetHeight(), LinearLayout.class, true);
				line.SetPixelDimensions(ScreenFunctions.GetRealWidth(), ScreenFunctions.ConvertIPhoneHeightToAndroid(layoutHeightParam.GetInteger()));
				line.setBackgroundColor(borderColor.GetColor(borderAlpha));
				mapLayout.addView(line);
			}
			else{
				SylatixLine line = new SylatixLine(sizes[1],0, LinearLayout.class, true);
				line.setBackgroundColor(borderColor.GetColor(borderAlpha));
				mapLayout.addView(line);
			}
		}
		
		// The button is shown when the extra is absent.
		boolean isBackButtonVisible = getIntent().getBooleanExtra("IsBackButtonVisible", true);
		New_BackButton bb = null;
		
		if(isBackButtonVisible){
			 bb = new New_BackButton(RelativeLayout.class);
			bb.SetText(new MenuItemLabel(parentMenuItemID).GetContent());
			bb.UseActionButton();
			
			// Closes this activity, returning to whatever started it.
			bb.SetOnClickedListener(new IViewReleased() {
				
				@Override
				public void onReleased(View v) {
					finish();					
				}
			});
			
			// Opens the filter screen for the same map, passing MapID.
			bb.SetOnActionButtonClickedListener(new IViewReleased() {
				
				@Override
				public void onReleased(View v) {
					Intent i = new Intent(New_003MapActivity.this, New_MapFilterActivity.class);
					i.putExtra("MapID", MapID);
					i.putExtra("Header", "anday");
					startActivity(i);
				}
			});
			
			mapLayout.addView(bb);
		}
		
		// bb is non-null exactly when isBackButtonVisible is true, so both branches follow the
		// same flag. Example: a button at top 10 with height 60 gives the map a top margin of 70.
		RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
		
		if(isBackButtonVisible){
			mlp.topMargin = bb.GetHeight() + bb.GetTop() ;
		}
		else{
			mlp.topMargin =  0;
		}
		
		mapView.setLayoutParams(mlp);
		
		MobileFormParameter latThreshhold = new MobileFormParameter("LatituteDelta", mobileForm.GetMobileFormID());
		MobileFormParameter lngThreshhold = new MobileFormParameter("LongituteDelta", mobileForm.GetMobileFormID());
		
		cmfs = new CustomMapFeatureList(MapID);
		
		geoPoints = new ArrayList<GeoPoint>();
		
		// Selects the per-point branch in MapOverlay.draw.
		is003 = true;
		
		// This static flag stays false while the overlays are built and is set back to true only
		// after the map is centered at the end of onCreate.
		New_AriItemizedOverlay.InfoDialogCanBeLoad = false;

		for(int i=0;i<cmfs.GetSize();i++){
			
			// Coordinates are stored as strings; a non-numeric value makes parseDouble throw and
			// aborts onCreate.
			double lati = Double.parseDouble(cmfs.Get(i).Latitude);
			double longi = Double.parseDouble(cmfs.Get(i).Longtitude);
			
			// Only features with both coordinates strictly positive get a pin; a zero or negative
			// latitude or longitude is skipped.
			if(lati > 0 && longi > 0){
				String langCode = KeyValue.GetKeyValueDataPair(Config.LangCode_Key, this);
				
				String packageName = getPackageName();
				// The ".png" suffix is stripped to form a drawable resource name. getIdentifier
				// returns 0 when no such resource exists, which falls back to mappin_black.
				String imageName = cmfs.Get(i).PinImageName.replace(".png", "");
				int imageID = getResources().getIdentifier(imageName, "drawable", packageName);
				Drawable drawable;
				
				if(imageID <= 0){
					 drawable = getResources().getDrawable(getResources().getIdentifier("mappin_black", "drawable", packageName));
				}
				else{
					 drawable = getResources().getDrawable(imageID);
				}
				
				// Each feature gets its own overlay holding a single item.
				New_AriItemizedOverlay itemizedOverlay = new New_AriItemizedOverlay(drawable, mapView, cmfs.Get(i), getApplicationContext(), this, langCode);
				
				// GeoPoint takes microdegrees; for example, 36.8 becomes 36800000, and the cast
				// truncates any remaining fraction.
				GeoPoint gp = new GeoPoint((int) (lati * 1000000),(int) (longi * 1000000));
				
				MenuItemLabel label = new MenuItemLabel(cmfs.Get(i).MenuItemID);
			
				if(label != null){
					// The item title is the feature's menu label text, and the snippet is its
					// SubTitle.
					OverlayItem overlayitem = new OverlayItem(gp, label.GetContent(), cmfs.Get(i).SubTitle);
					itemizedOverlay.addOverlay(overlayitem);
					mapView.getOverlays().add(itemizedOverlay);
				}
			}
		}
		
		MobileFormParameter mfp_centerLatitude = new MobileFormParameter("CenterLatitude", mobileForm.GetMobileFormID());
		MobileFormParameter mfp_centerLongitude = new MobileFormParameter("CenterLongitude", mobileForm.GetMobileFormID());
		// The center and zoom come from the form parameters, not from any feature.
		mapController.setCenter(new GeoPoint((int) (mfp_centerLatitude.GetDouble() * 1000000), (int) (mfp_centerLongitude.GetDouble() * 1000000)));
		// Zoom is fixed at 16, whatever the spread of the features.
		mapController.setZoom(16);

		New_AriItemizedOverlay.InfoDialogCanBeLoad = true;
    }

	/**
	 * Draws pin bitmaps itself instead of using an itemized overlay. When is003 is set, it draws
	 * the image of the feature at the same index in cmfs for each entry of geoPoints, so those two
	 * lists must line up. Otherwise it draws a single pushpin at geoPoint.
	 */
	class MapOverlay extends Overlay {
		@Override
		public boolean draw(Canvas canvas, MapView mapView, boolean shadow,
				long when) {
			super.draw(canvas, mapView, shadow);

			if(is003){
				
				// convert point to pixels
				for(int i=0;i<geoPoints.size();i++){
					
					Point screenPts = new Point();
					// Converts the geographic point to screen pixel coordinates for the current
					// map position.
					mapView.getProjection().toPixels(geoPoints.get(i), screenPts);

					String packageName = getPackageName();
					String imageName = cmfs.Get(i).PinImageName.replace(".png", "");
					int imageID = getResources().getIdentifier(imageName, "drawable", packageName);
					
					Bitmap bmp = BitmapFactory.decodeResource(getResources(),
							imageID);
					// The bitmap's top-left corner is drawn 50 pixels above the projected point.
					canvas.drawBitmap(bmp, screenPts.x, screenPts.y - 50, null);
				}
			}
			else {
				// convert point to pixels
				Point screenPts = new Point();
				mapView.getProjection().toPixels(geoPoint, screenPts);
	
				// add marker
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						R.drawable.pushpin);
				canvas.drawBitmap(bmp, screenPts.x, screenPts.y - 50, null);
			}

			return true;
		}

		/**
		 * Shows a toast only when the tapped point equals a stored point exactly in microdegrees.
		 * It returns true, consuming the tap, in every case.
		 */
		@Override
		public boolean onTap(GeoPoint p, MapView map) {
			// ---when user lifts his finger---

			for (int i = 0; i < geoPoints.size(); i++) {
				if(geoPoints.get(i).getLatitudeE6() == p.getLatitudeE6() && geoPoints.get(i).getLongitudeE6() == p.getLongitudeE6()){
					UIFunctions.ShowToast(getBaseContext(), "anday");
				}
			}
			
			return true;
		}

		

	}
}
