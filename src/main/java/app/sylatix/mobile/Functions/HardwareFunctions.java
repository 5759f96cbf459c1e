/*
 * Triggers a fixed 200-millisecond vibration through the vibrator system service of a given
 * context.
 */
package app.sylatix.mobile.Functions;

import android.content.Context;
import android.os.Vibrator;

public class HardwareFunctions {

    public static void Vibrate(Context c){
        Vibrator v = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(200);
    }

}
