/*
 * Loads font files from the app's assets, substituting the default typeface whenever loading
 * fails, and adds underlining to a text view.
 */
package app.sylatix.mobile.Functions;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import app.sylatix.mobile.BaseActivity;

public class TextFunctions {

    /**
     * Loads fonts/<name>.ttf; a null result and any exception both yield Typeface.DEFAULT, so the
     * result is never null.
     */
    public static Typeface CreateTypeface(String FontFileName){
        Typeface tf1 = null;
        try{
            tf1 = Typeface.createFromAsset(BaseActivity.CurrentActivity.getAssets(),"fonts/"+FontFileName+".ttf");
            if(tf1==null)
                tf1=Typeface.DEFAULT;
        }
        catch(Exception ex){
            tf1 = Typeface.DEFAULT;
        }
        return tf1;
    }

    /**
     * Does the same with a caller-chosen extension, given without its dot, such as "otf".
     */
    public static Typeface CreateTypeface(String FontFileName, String FontExtension){
        Typeface tf1 = null;
        try{
            tf1 = Typeface.createFromAsset(BaseActivity.CurrentActivity.getAssets(),"fonts/"+FontFileName+"."+FontExtension);
            if(tf1==null)
                tf1=Typeface.DEFAULT;
        }
        catch(Exception ex){
            tf1 = Typeface.DEFAULT;
        }
        return tf1;
    }

    /**
     * ORs the underline flag into the existing paint flags and keeps the others, so calling it
     * again changes nothing.
     */
    public static void GetUnderlinedText(TextView tv){
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
