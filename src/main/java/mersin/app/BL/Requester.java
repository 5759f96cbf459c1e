package mersin.app.BL;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a url off the UI thread, then hands its body and the caller's code to the listener; the
 * body is null when the request fails.
 */
public class Requester extends AsyncTask<String, Void, String> {

	private IRequestFinished listener;
	private String code;

	public Requester(IRequestFinished listener){
		this.listener = listener;
	}

	/**
	 * params[0] is the url and params[1] the code handed back with the result.
	 */
	@Override
	protected String doInBackground(String... params) {
		// The code is optional and stays null when only a url is given.
		code = params.length > 1 ? params[1] : null;
		try{
			HttpURLConnection con = (HttpURLConnection) new URL(params[0]).openConnection();
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);
			// Any status other than 200, even another 2xx, gives a null body.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream input = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) > 0)
				body.write(buffer, 0, length);
			input.close();
			// The body is decoded as UTF-8 whatever charset the response names.
			return body.toString("UTF-8");
		}
		catch (Exception ex){
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		try{
			// This runs on the UI thread. An exception thrown by the listener is swallowed here.
			listener.RequestFinished(result, code);
		}
		catch (Exception ex){
		}
	}
}
