/*
 * Groups two enums: screen size classes and download progress states.
 */
package mersin.app.Functions;

public class Enums
{
	public static enum ScreenType {X_Large,Large,Medium,Small};
	public static enum DownloadStatus {NotStarted, Downloading, HasException, Interrupted, Downloaded};
}
