/*
 * Overrides skip to keep calling the wrapped stream's skip until size bytes are passed or a call
 * skips none, then returns the total.
 */
package mersin.app.Downloader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PatchInputStream extends FilterInputStream
{
	public PatchInputStream(InputStream in) {super(in);}
	

	public long skip(long size) throws IOException
	{
		long m = 0L;
		
		while (m < size) {
			long n = in.skip(size - m);
			if (n == 0L)
				break;
			m += n;
		}
		
		return m;
	}
}
