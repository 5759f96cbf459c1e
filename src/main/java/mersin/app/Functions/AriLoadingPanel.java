/*
 * Wraps a ProgressDialog on the given activity with a fixed message. It starts cancelable; Show
 * displays it and Hide cancels it.
 */
package mersin.app.Functions;

import android.app.Activity;
import android.app.ProgressDialog;

public class AriLoadingPanel 
{
private Activity Activity;
private String Message;
private ProgressDialog d;


public AriLoadingPanel(Activity activity, String message)
{
	Activity = activity;
	Message = message;
	
	d = new ProgressDialog(Activity);
	d.setCancelable(true);
	d.setMessage(Message);
}

public void Show() {d.show();}
public void Hide() {d.cancel();}
public void SetCancelable(boolean b) {d.setCancelable(b);}

}
