/*
 * Generic key/value pair that ActivityManager.AttachParameters copies into Intent extras.
 */
package app.sylatix.mobile.ActivityManager;

public class ActivityParameter<T>
{
	public String Key;
	public T Value;
	
	public ActivityParameter(String key, T value)
	{
		Key = key;
		Value = value;
	}
}
