/*
 * Click handler whose onClick ignores the view and does nothing.
 */
package mersin.app.Listeners;

import android.view.View;

public class OnClickListener implements android.view.View.OnClickListener
{
	@Override
	public void onClick(View v) 
	{		
	}
}
