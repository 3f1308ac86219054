/*
 * Extends OverlayImpl with callbacks for a view being added or removed.
 */
package unnamed;

import android.view.View;

interface ViewAttachListener extends OverlayImpl {
   void onViewAdded(View view);

   void onViewRemoved(View view);
}
