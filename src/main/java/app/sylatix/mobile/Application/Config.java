/*
 * Holds one app-wide Apache cookie store and reads the version name of the current activity's
 * installed package.
 */
package app.sylatix.mobile.Application;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.sylatix.mobile.BaseActivity;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

public class Config
{	
	public static CookieStore CookieManager = new BasicCookieStore();

	public static String GetAppVersion()
	{
		String version = null;
		try
		{ 
			PackageInfo pInfo = BaseActivity.CurrentActivity.getPackageManager().getPackageInfo(
					BaseActivity.CurrentActivity.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		// This is null when the package manager cannot find the package, because the exception is
		// caught and version keeps its initial value.
		return version;
	}
}
