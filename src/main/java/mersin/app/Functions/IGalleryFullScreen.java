/*
 * Single-method contract that takes a boolean full-screen toggle for a gallery.
 */
package mersin.app.Functions;

public interface IGalleryFullScreen
{
	public void SetGalleryFullScreen(boolean b);
}
