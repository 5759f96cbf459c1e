package app.sylatix.mobile.Functions;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.Enums.Enums;

/**
 * Static helpers for toasts, text measuring, backgrounds, touch tests and per-screen-type sizes.
 */
public class UIFunctions {

    /**
     * Any object is accepted and shown through String.valueOf, so a null message shows the text
     * "null". It needs a current activity set on BaseActivity.
     */
    public static void ShowToast(Object message){
        Toast.makeText(BaseActivity.CurrentActivity.getBaseContext(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Getting width of the text drawed on view
     * @param tv
     */
    public static int GetTextWidth(TextView tv)
    {
        // Measures the tight glyph bounds of the current text with the view's own paint, so
        // padding and compound drawables are not included.
        String text = tv.getText().toString();
        Rect bounds = new Rect();
        Paint textPaint = tv.getPaint();
        textPaint.getTextBounds(text,0,text.length(),bounds);
        int width = bounds.width();
        return width;
    }


    /**
     * Setting different background OPTIONS to View class(v) from color array values(colors)
     * @param v View to set gradient
     * @param cType ComponentType (Left, Right, Top, Bottom, Middle, Header)
     * @param direction true = yatay , false = dikey
     * @param bColor Boder Color (Anything is null or non-necessary parameter 0 can be used)
     * @param bWidth Border Width (Anything is null or non-necessary parameter 0 can be used)
     * @param colors Gradient Color array (integer)
     */
    public static GradientDrawable SetGradientBackground (View v,
      Enums.ComponentType cType, boolean direction, int bColor, int bWidth, int[] colors)
    {
        // Orientation comes from the direction flag: false gives a top-to-bottom gradient, true
        // gives left-to-right.
        GradientDrawable gd;
        if (!direction)
            gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        else
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);

        int cr =  ScreenFunctions.GetPercentageHeight(2.0);

        // Radii go in pairs in the order top-left, top-right, bottom-right, bottom-left. For Left,
        // only the two left corners are rounded. Any type not listed here keeps the drawable's
        // default corners.
        if (cType.equals(Enums.ComponentType.Left))
            gd.setCornerRadii(new float[] { cr,cr, 0,0, 0,0, cr,cr});
        if (cType.equals(Enums.ComponentType.Right))
            gd.setCornerRadii(new float[] { 0,0, cr,cr, cr,cr, 0,0});
        if (cType.equals(Enums.ComponentType.Top))
            gd.setCornerRadii(new float[] {cr,cr, cr,cr, 0,0,0,0 });
        if (cType.equals(Enums.ComponentType.Bottom))
            gd.setCornerRadii(new float[] { 0,0, 0,0, cr,cr, cr,cr});
        if (cType.equals(Enums.ComponentType.Middle))
            gd.setCornerRadii(new float[] { 0,0, 0,0, 0,0, 0,0});
        if (cType.equals(Enums.ComponentType.Header))
            gd.setCornerRadii(new float[] { cr,cr, cr,cr, cr,cr, cr,cr});

        // A zero width skips the stroke entirely, so bColor is ignored when bWidth is 0.
        if (bWidth != 0)
            gd.setStroke(bWidth,bColor);
        // A null view is allowed, so the drawable can be built and returned without being
        // attached.
        if (v != null)
            v.setBackgroundDrawable(gd);

        return gd;
    }

    /**
     * Setting different background OPTIONS to View class(v) from color array values(colors)
     * @param v View to set gradient
     * @param cType ComponentType (Left, Right, Top, Bottom, Middle, Header)
     * @param direction true = yatay , false = dikey
     * @param bColor Boder Color (Anything is null or non-necessary parameter 0 can be used)
     * @param bWidth Border Width (Anything is null or non-necessary parameter 0 can be used)
     * @param colors Gradient Color array (integer)
     * @param cornerRadiusPercent Corner Radius Per (Screen height)
     */
    public static GradientDrawable SetGradientBackground (View v,
           Enums.ComponentType cType, boolean direction, int bColor, int bWidth, int[] colors, int cornerRadiusPercent)
    {
        // Same as the overload above, except the corner radius comes from the caller's percentage
        // instead of a fixed 2.0.
        GradientDrawable gd;
        if (!direction)
            gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        else
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);

        int cr =  ScreenFunctions.GetPercentageHeight(cornerRadiusPercent);

        if (cType.equals(Enums.ComponentType.Left))
            gd.setCornerRadii(new float[] { cr,cr, 0,0, 0,0, cr,cr});
        if (cType.equals(Enums.ComponentType.Right))
            gd.setCornerRadii(new float[] { 0,0, cr,cr, cr,cr, 0,0});
        if (cType.equals(Enums.ComponentType.Top))
            gd.setCornerRadii(new float[] {cr,cr, cr,cr, 0,0,0,0 });
        if (cType.equals(Enums.ComponentType.Bottom))
            gd.setCornerRadii(new float[] { 0,0, 0,0, cr,cr, cr,cr});
        if (cType.equals(Enums.ComponentType.Middle))
            gd.setCornerRadii(new float[] { 0,0, 0,0, 0,0, 0,0});
        if (cType.equals(Enums.ComponentType.Header))
            gd.setCornerRadii(new float[] { cr,cr, cr,cr, cr,cr, cr,cr});

        if (bWidth != 0)
            gd.setStroke(bWidth,bColor);
        if (v != null)
            v.setBackgroundDrawable(gd);

        return gd;
    }

    /**
     * Builds a background with the same 12px rounded shape drawn twice. One copy is offset to act
     * as a shadow behind the other.
     */
    public static void SetGradientBackgroundWithShadow (View v)
    {
        RoundRectShape rss = new RoundRectShape(new float[] { 12, 12, 12, 12, 12, 12, 12, 12 }, null, null);
        ShapeDrawable sds = new ShapeDrawable(rss);
        // The shader is rebuilt whenever the shape is resized, so the gradient always spans the
        // drawable's current height.
        sds.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // The stops 0, 0.5, 0.5 and 1 give a flat #e5e5e5 top half. The bottom half then
                // fades from #e5e5e5 to white.
                LinearGradient lg = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]
                        {
                                Color.parseColor("#e5e5e5"),
                                Color.parseColor("#e5e5e5"),
                                Color.parseColor("#e5e5e5"),
                                Color.parseColor("#FFFFFF")
                        }, new float[]{ 0, 0.5f,0.5f, 1 }, Shader.TileMode.REPEAT);
                return lg;
            }
        });

        // The shadow layer is a copy of the shape, so each layer keeps bounds of its own.
        LayerDrawable ld = new LayerDrawable(new Drawable[]{ sds.getConstantState().newDrawable(), sds});
        ld.setLayerInset(0, 5, 5, 0, 0);  // Shadow is  offset to right/bottom by 5 pixels
        ld.setLayerInset(1, 0, 0, 5, 5); // Background is  offset to top/left by 5 pixels

        v.setBackgroundDrawable(ld);
    }

    public static void SetGradientDrawableWithMoreColors(View v, Enums.ComponentType cType, int[] colors)
    {
        GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        // Builds a two-layer background: a fixed white-to-blue layer with the caller's gradient
        // drawn over it.
        shadow.setBounds(0,98,0,0);

        int[] colors2 = new int[2];
        colors2[0] = 0xffffffff;
        colors2[1] = 0xff0000ff;
        GradientDrawable backColor = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors2);
        backColor.setBounds(0,0,0,4);

        Drawable[] layers = { backColor, shadow};
        LayerDrawable layerList = new LayerDrawable(layers);

        v.setBackgroundDrawable(layerList);
    }

    /**
     * Get if touching point is in bounds of View(v)
     * @param v Search in this touching
     * @param e MotionEvent
     * @return true = Yes , false = No
     */
    public static boolean IsFingerInBounds(View v, MotionEvent e)
    {
        // The layout position is only used to get the view's width and height.
        int l = v.getLeft();
        int t = v.getTop();
        int b = v.getBottom();
        int r = v.getRight();

        int w = r - l;
        int h = b - t;

        // MotionEvent.getX and getY are relative to the view that received the event, so they are
        // checked against 0..width and 0..height. Both edges count as inside.
        float x = e.getX();
        float y = e.getY();

        if (x < 0 || x > w) {
            return false;
        } else if (y < 0 || y > h) {
            return false;
        } else {
            return true;
        }
    }

    public static int GetTextSize ()
    {
        // Any screen type other than X_Large, Large or Medium gets the smallest value.
        Enums.ScreenType st = ScreenFunctions.GetScreenType();
        int textSize;
        if (st.equals(Enums.ScreenType.X_Large))
            textSize = 28;
        else if (st.equals(Enums.ScreenType.Large))
            textSize = 25;
        else if (st.equals(Enums.ScreenType.Medium))
            textSize = 14;
        else
            textSize = 11;

        return textSize;
    }

    public static int GetSmallTextSize ()
    {
        Enums.ScreenType st = ScreenFunctions.GetScreenType();
        int textSize;
        if (st.equals(Enums.ScreenType.X_Large))
            textSize = 25;
        else if (st.equals(Enums.ScreenType.Large))
            textSize = 16;
        else if (st.equals(Enums.ScreenType.Medium))
            textSize = 9;
        else
            textSize = 7;

        return textSize;
    }

    public static int GetBorderWidthWide ()
    {
        Enums.ScreenType st = ScreenFunctions.GetScreenType();
        int borderWidth;
        if (st.equals(Enums.ScreenType.X_Large))
            borderWidth = 6;
        else if (st.equals(Enums.ScreenType.Large))
            borderWidth = 4;
        else if (st.equals(Enums.ScreenType.Medium))
            borderWidth = 3;
        else
            borderWidth = 2;

        return borderWidth;
    }

    public static int GetBorderWidthNarrow ()
    {
        // Narrow border is the same on every screen type
        return 1;
    }

}
