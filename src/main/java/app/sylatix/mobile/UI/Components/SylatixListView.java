package app.sylatix.mobile.UI.Components;

import android.widget.ListView;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IListViewItemSelected;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.IAddRule;
import app.sylatix.mobile.ViewInterfaces.IBottomMargin;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.IRightMargin;
import app.sylatix.mobile.ViewInterfaces.IStyle;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

/**
 * An Sylatix ListView
 */
public class SylatixListView extends ListView implements ITopMargin, ILeftMargin, IStyle, IBottomMargin, IRightMargin, IAddRule {
	private UI_Style Style;//The style of the element (as a UI_Style)
	private Class ContainerType;//The container type of the element
	private boolean isPixel;//Indicates whether or not pixel values are used
	public IListViewItemSelected ListViewItemSelected;
	
	
	/**
	 * Creates a new ListView
	 * @param width The width.
	 * @param height The height.
	 * @param ctype The container type of the ListView
	 */
	public SylatixListView(double width, double height, Class ctype, boolean isPixel)
	{
		// Needs BaseActivity.CurrentActivity to be set before construction.
		super(BaseActivity.CurrentActivity.getBaseContext());
		
		LayoutFunctions.SetLayoutParams(this, width, height, ctype, isPixel);
		ContainerType = ctype;
		this.setVerticalScrollBarEnabled(true);
		// Null divider removes the line between rows.
		this.setDivider(null);
		this.isPixel = isPixel;
	}//end of constructor
	
	/**
	 * Sets the top margin of the ListView
	 * @param t The top margin
	 */
	public void SetTopMargin(double t) {LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType, isPixel);}


	/**
	 * Sets the style of the ListView as a UI_Style.
	 * @param style The ListView's style
	 */
	public void SetStyle(UI_Style style, boolean defaultStyle) 
	{
		// Only a default style is stored; the background is redrawn from the given style in both
		// cases.
		if(defaultStyle)
			Style = style;
		
		UIFunctions.SetGradientBackground(this, style.Ctype, style.LeftRightColor, style.BorderColor, style.BorderWidth, style.GradientColors);
	}//end of SetStyle
	
	/**
	 * Sets the listener to fire when an item in the list is selected.
	 * @param listener
	 */
	public void SetOnListViewItemSelected(IListViewItemSelected listener)
	{
		// Only stored in the public field; nothing in this class calls it, so whatever handles
		// item selection must read ListViewItemSelected.
		ListViewItemSelected = listener;
	}//end of SetOnListViewItemSelected
	
	/**
	 * Sets the left margin of the ListView
	 * @param l The left margin
	 */
	public void SetLeftMargin(double l){LayoutFunctions.SetMargins(this,l,0,0,0,ContainerType, isPixel);}
	public void SetBottomMargin(double b){LayoutFunctions.SetMargins(this,0,0,0,b,ContainerType,isPixel);}
	public void SetRightMargin(double r){LayoutFunctions.SetMargins(this,0,0,r,0,ContainerType,isPixel);}
	public void AddRule(int rule){LayoutFunctions.AddRule(this, rule);}
}//end of class
