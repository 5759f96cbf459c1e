/*
 * Builds and adjusts the layout parameters of views, sizing and spacing them either in raw pixels
 * or as percentages of the screen measures ScreenFunctions reports. Widths are measured against
 * the short display side and heights against the long side less five percent. A Class argument
 * picks which LayoutParams subclass to cast to or create, and a class no branch handles leaves the
 * view untouched. Percentage helpers read the display on every call, so results follow the current
 * screen.
 */
package app.sylatix.mobile.Functions;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutFunctions {

    /**
     * These factories only wrap constructors; width and height are pixels or the MATCH_PARENT and
     * WRAP_CONTENT constants.
     */
    public static LinearLayout.LayoutParams GetLinearLayoutParamSet(int Width,int Height){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Width,Height);
        return lp;
    }

    public static RelativeLayout.LayoutParams GetRelativeLayoutParamSet(int Width,int Height){
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(Width,Height);
        return lp;
    }

    public static AbsListView.LayoutParams GetAbsListViewLayoutParamSet(int Width, int Height){
        AbsListView.LayoutParams lp=new AbsListView.LayoutParams(Width,Height);
        return lp;
    }

    public static Gallery.LayoutParams GetGalleryLayoutParamSet(int Width, int Height){
        return new Gallery.LayoutParams(Width,Height);
    }

    /**
     * Adds an anchor-less rule, such as aligning to a parent edge, to params the view already
     * holds. The view must already carry RelativeLayout.LayoutParams or the cast throws, and the
     * params are set again so the view lays out with the change.
     */
    public static void AddRule(View v, int ruleNo){
        RelativeLayout.LayoutParams llp=(RelativeLayout.LayoutParams)v.getLayoutParams();
        llp.addRule(ruleNo);
        v.setLayoutParams(llp);
    }

    /**
     * Shrinks the view in place by a percentage of the screen measures and widens the right margin
     * by the same width amount. For example, on a 720-pixel short side, widthPer 10 removes 72
     * from the width and adds 72 to the right margin. The view's current params must match
     * LayoutType or the cast throws.
     */
    public static void SmallerView(View v,double widthPer,double heightPer,Class LayoutType){
        ViewGroup.LayoutParams lp=v.getLayoutParams();

        // Both branches do identical arithmetic and differ only in the params subclass they cast
        // to.
        if(LayoutType.equals(LinearLayout.class)){
            android.widget.LinearLayout.LayoutParams llp=(android.widget.LinearLayout.LayoutParams)lp;
            llp.width-=ScreenFunctions.GetPercentageWidth(widthPer);
            llp.height -= ScreenFunctions.GetPercentageHeight(heightPer);
            llp.rightMargin+=ScreenFunctions.GetPercentageWidth(widthPer);
            v.setLayoutParams(llp);
        }
        else if(LayoutType.equals(RelativeLayout.class)){
            android.widget.RelativeLayout.LayoutParams llp=(android.widget.RelativeLayout.LayoutParams)lp;
            llp.width-=ScreenFunctions.GetPercentageWidth(widthPer);
            llp.height-=ScreenFunctions.GetPercentageHeight(heightPer);
            llp.rightMargin+=ScreenFunctions.GetPercentageWidth(widthPer);
            v.setLayoutParams(llp);
        }

    }

    /**
     * Reverses SmallerView for the same percentages as long as the screen measures have not
     * changed between the calls, since each amount is recomputed from the display.
     */
    public static void BiggerView(View v,double widthPer,double heightPer, Class LayoutType){
        ViewGroup.LayoutParams lp=v.getLayoutParams();

        if(LayoutType.equals(LinearLayout.class)){
            android.widget.LinearLayout.LayoutParams llp=(android.widget.LinearLayout.LayoutParams)lp;
            llp.width+=ScreenFunctions.GetPercentageWidth(widthPer);
            llp.height+=ScreenFunctions.GetPercentageHeight(heightPer);
            llp.rightMargin-=ScreenFunctions.GetPercentageWidth(widthPer);
            v.setLayoutParams(llp);
        }
        else if(LayoutType.equals(RelativeLayout.class)){
            android.widget.RelativeLayout.LayoutParams llp=(android.widget.RelativeLayout.LayoutParams)lp;
            llp.width+=ScreenFunctions.GetPercentageWidth(widthPer);
            llp.height+=ScreenFunctions.GetPercentageHeight(heightPer);
            llp.rightMargin-=ScreenFunctions.GetPercentageWidth(widthPer);
            v.setLayoutParams(llp);
        }
    }

    /**
     * A side value of 0 keeps that side's current margin, so this method cannot set a margin to
     * zero. Any other value is taken as pixels when is_pixel is true, with fractions truncated.
     * Otherwise it is a percentage: left and right of the short-side width, top and bottom of the
     * reduced long-side height, so leftPer 5 on a 720 width gives 36.
     */
    public static void SetMargins(View v,double leftPer, double topPer,double rightPer,double bottomPer, Class LayoutType, boolean is_pixel){
        ViewGroup.LayoutParams llp=v.getLayoutParams();

        if(LayoutType.equals(LinearLayout.class)){
            LinearLayout.LayoutParams llpLayout=(LinearLayout.LayoutParams)llp;
            llpLayout.leftMargin=(leftPer==0)?llpLayout.leftMargin:(!is_pixel?ScreenFunctions.GetPercentageWidth(leftPer):(int)leftPer);
            llpLayout.topMargin=(topPer==0)?llpLayout.topMargin:(!is_pixel?ScreenFunctions.GetPercentageHeight(topPer):(int)topPer);
            llpLayout.bottomMargin=(bottomPer==0)?llpLayout.bottomMargin:(!is_pixel?ScreenFunctions.GetPercentageHeight(bottomPer):(int)bottomPer);
            llpLayout.rightMargin=(rightPer==0)?llpLayout.rightMargin:(!is_pixel?ScreenFunctions.GetPercentageWidth(rightPer):(int)rightPer);
            v.setLayoutParams(llpLayout);
        }
        else if(LayoutType.equals(RelativeLayout.class)){
            RelativeLayout.LayoutParams llpLayout=(RelativeLayout.LayoutParams)llp;
            llpLayout.leftMargin=(leftPer==0)?llpLayout.leftMargin:(!is_pixel?ScreenFunctions.GetPercentageWidth(leftPer):(int)leftPer);
            llpLayout.topMargin=(topPer==0)?llpLayout.topMargin:(!is_pixel?ScreenFunctions.GetPercentageHeight(topPer):(int)topPer);
            llpLayout.bottomMargin=(bottomPer==0)?llpLayout.bottomMargin:(!is_pixel?ScreenFunctions.GetPercentageHeight(bottomPer):(int)bottomPer);
            llpLayout.rightMargin=(rightPer==0)?llpLayout.rightMargin:(!is_pixel?ScreenFunctions.GetPercentageWidth(rightPer):(int)rightPer);
            v.setLayoutParams(llpLayout);
        }
    }

    /**
     * Follows the same rule as SetMargins with is_pixel set: 0 keeps the margin, and any other
     * value is truncated to whole pixels, so 12.9 gives 12.
     */
    public static void SetPixelMargins(View v,double leftPer, double topPer,double rightPer,double bottomPer, Class LayoutType){

        ViewGroup.LayoutParams llp=v.getLayoutParams();

        if(LayoutType.equals(LinearLayout.class)){
            LinearLayout.LayoutParams llpLayout=(LinearLayout.LayoutParams)llp;
            llpLayout.leftMargin=(leftPer==0)?llpLayout.leftMargin:(int)leftPer;
            llpLayout.topMargin=(topPer==0)?llpLayout.topMargin:(int)topPer;
            llpLayout.bottomMargin=(bottomPer==0)?llpLayout.bottomMargin:(int)bottomPer;
            llpLayout.rightMargin=(rightPer==0)?llpLayout.rightMargin:(int)rightPer;
            v.setLayoutParams(llpLayout);
        }
        else if(LayoutType.equals(RelativeLayout.class)){
            RelativeLayout.LayoutParams llpLayout=(RelativeLayout.LayoutParams)llp;
            llpLayout.leftMargin=(leftPer==0)?llpLayout.leftMargin:(int)leftPer;
            llpLayout.topMargin=(topPer==0)?llpLayout.topMargin:(int)topPer;
            llpLayout.bottomMargin=(bottomPer==0)?llpLayout.bottomMargin:(int)bottomPer;
            llpLayout.rightMargin=(rightPer==0)?llpLayout.rightMargin:(int)rightPer;
            v.setLayoutParams(llpLayout);
        }
    }

    /**
     * Maps 0 to MATCH_PARENT and -1 to WRAP_CONTENT and passes any other value through as pixels,
     * so a size of zero pixels cannot be requested. A new params object replaces the old one,
     * which drops the view's existing margins, weights and rules.
     */
    public static View SetPixelDimensions(View v,int widthPer,int heightPer, Class LayoutType){
        int height;
        if(heightPer==0)
            height=ViewGroup.LayoutParams.MATCH_PARENT;
        else if(heightPer==-1)
            height=ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            height=(heightPer);

        int width;
        if(widthPer==0)
            width=ViewGroup.LayoutParams.MATCH_PARENT;
        else if(widthPer==-1)
            width=ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            width=(widthPer);

        if(LayoutType.equals(LinearLayout.class)){
            v.setLayoutParams(new LinearLayout.LayoutParams(width,height));
        }
        else if(LayoutType.equals(RelativeLayout.class)){
            v.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        }
        else if(LayoutType.equals(AbsListView.class)){
            v.setLayoutParams(new AbsListView.LayoutParams(width,height));
        }
        else if(LayoutType.equals(Gallery.class)){
            v.setLayoutParams(new Gallery.LayoutParams(width,height));
        }
        else if(LayoutType.equals(ViewPager.class)){
            v.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        }

        // Returns the same view for chaining; an unmatched LayoutType leaves its params as they
        // were.
        return v;
    }

    /**
     * Uses the same sentinels and replacement as SetPixelDimensions, but other values are
     * percentages unless is_pixel is set: height 50 on a reduced long side of 1216 gives 608. The
     * sentinel tests run on the input, so a tiny percentage that truncates to 0 becomes 0 pixels,
     * not MATCH_PARENT.
     */
    public static View SetLayoutParams(View v,double widthPer,double heightPer,Class LayoutType, boolean is_pixel){
        int height;
        if(heightPer==0)
            height=ViewGroup.LayoutParams.MATCH_PARENT;
        else if(heightPer==-1)
            height=ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            height=(!is_pixel?ScreenFunctions.GetPercentageHeight(heightPer):(int)heightPer);

        int width;
        if(widthPer==0)
            width=ViewGroup.LayoutParams.MATCH_PARENT;
        else if(widthPer==-1)
            width=ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            width=(!is_pixel?ScreenFunctions.GetPercentageWidth(widthPer):(int)widthPer);

        if(LayoutType.equals(LinearLayout.class)){
            v.setLayoutParams(new LinearLayout.LayoutParams(width,height));
        }
        else if(LayoutType.equals(RelativeLayout.class)){
            v.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        }
        else if(LayoutType.equals(AbsListView.class)){
            v.setLayoutParams(new AbsListView.LayoutParams(width,height));
        }
        else if(LayoutType.equals(Gallery.class)){
            v.setLayoutParams(new Gallery.LayoutParams(width,height));
        }
        else if(LayoutType.equals(ViewPager.class)){
            v.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        }

        return v;
    }
}
