/*
 * Callback that receives the sender and the response text once a request ends.
 */
package mersin.app.BL;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface IRequestFinished {
	void RequestFinished(Object sender, String response) throws XmlPullParserException, IOException;
}
