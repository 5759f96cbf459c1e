/*
 * Plain View subclass built from a context with no attribute set.
 */
package mersin.app.Functions;

import android.content.Context;
import android.view.View;

public class AriGallery extends View
{

   public AriGallery(Context context)
   {
      super(context,null);
   }
}
