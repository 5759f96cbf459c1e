package app.sylatix.mobile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

	//This method is called when the BroadcastReceiver is receiving an Intent broadcast.
	  @Override
	  public final void onReceive(Context context, Intent intent) {
	    // Any failure is dropped silently. In that case no result is set, so the ordered broadcast
	    // keeps its earlier result code.
	    try {
	      //Hands the intent over to the service.
	      MyIntentService.runIntentInService(context, intent);
	      //Sets the result code and result data for the ordered broadcast.
	      setResult(Activity.RESULT_OK, null, null);
	    } catch (Exception e) {
	      return;
	    }
	  }
}
