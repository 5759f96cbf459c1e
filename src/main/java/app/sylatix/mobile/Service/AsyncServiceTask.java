/*
 * An AsyncTask that takes BaseServiceMethod inputs, reports Integer progress and yields a
 * ServiceResponse, with a setter for a finished listener.
 */
package app.sylatix.mobile.Service;

import android.os.AsyncTask;

import app.sylatix.mobile.EventInterfaces.IAsyncTaskFinishedListener;

public class AsyncServiceTask extends AsyncTask<BaseServiceMethod, Integer, ServiceResponse> {

	private IAsyncTaskFinishedListener.OnAsyncTaskFinishedListener asyncTaskFinishedListener;
	
	@Override
	protected void onPreExecute()
	{
	}
	
	@Override
	protected ServiceResponse doInBackground(BaseServiceMethod... method)
	{
		return null;
	}
	
	@Override
	protected void onPostExecute(ServiceResponse serviceResponse)
	{
	}
	
	public void setOnAsyncTaskFinishedListener(IAsyncTaskFinishedListener.OnAsyncTaskFinishedListener listener)
	{
		// Only one listener is kept, so each call replaces the one set earlier.
		this.asyncTaskFinishedListener = listener;
	}
	
	
	
}
