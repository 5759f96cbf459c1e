/*
 * A map overlay that keeps its markers in m_overlays and serves them to ItemizedOverlay through
 * createItem and size. Each tap pans the map to the tapped marker. While the shared flag
 * InfoDialogCanBeLoad is true, the tap also opens a New_AriCustomMapDialog titled with that
 * marker.
 */
package mersin.app.Functions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

import mersin.app.BL.CustomMapFeature;

public class New_AriItemizedOverlay<Item> extends ItemizedOverlay<OverlayItem>
{  
	final MapController mc;
	private ArrayList<OverlayItem> m_overlays;
	private String LangCode;
	private Context context;
	private Activity activity;
	private MapView mapView;
	
	/**
	 * Static, so one setting enables or disables the tap dialog for every overlay instance; it is
	 * false by default.
	 */
	public static boolean InfoDialogCanBeLoad = false;
	public CustomMapFeature cmf;
	
	public New_AriItemizedOverlay(Drawable defaultMarker, MapView mapView, CustomMapFeature cmf, Context context, Activity activity, String langCode) 
	{
		// anchors the marker at its bottom center
		super(boundCenterBottom(defaultMarker));
		
		this.LangCode = langCode;
		m_overlays = new ArrayList<OverlayItem>();  
		
		mc = mapView.getController();
		
		this.mapView = mapView;
		this.cmf = cmf;
		this.context = context;
		this.activity = activity;
		
		// ItemizedOverlay needs populate after its list changes, so it runs here on the empty list
		// and again after every add.
		populate();  
	}  
	
	// adds new items  
	public void addOverlay(OverlayItem overlay)
	{
	    m_overlays.add(overlay);
	    // Clears the remembered focus before repopulating, so it cannot point at an index from the
	    // old list.
	    setLastFocusedIndex(-1);
	    populate();
	}

	// implements access to array
	public ArrayList<OverlayItem> getOverlays()
	{
		return m_overlays;
	}
	

	// centers the map on the tapped item and shows its dialog when allowed

	@Override
    public final boolean onTap(int index)
    {
        
        // get location of item user tapped
		GeoPoint center = createItem(index).getPoint();
        mc.animateTo(center);
        
        if (New_AriItemizedOverlay.InfoDialogCanBeLoad)
        {
        try {
        	// Every marker on this overlay links to the same cmf.MenuItemID; only the title
        	// differs. Any exception here is ignored, and the tap still returns true.
        	New_AriCustomMapDialog d = new New_AriCustomMapDialog(createItem(index).getTitle(),cmf.MenuItemID);
        	d.Show();
        }
        
        catch (Exception e) {
        }
        }
		
		return true;
	}
	
	@Override
	protected OverlayItem createItem(int i)
	{
	  return m_overlays.get(i);
	}

	@Override
	public int size() {return m_overlays.size();}

}
