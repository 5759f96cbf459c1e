/*
 * Callback reporting whether a database download succeeded, used by Downloader and SqLiteManager.
 */
package app.sylatix.mobile.SqLite;

public interface IDownloaded {
	public void Downloaded(boolean result);
}
