/*
 * Stores a ViewItem on a view under the ViewTagIds.item tag key.
 */
package unnamed;

import android.view.View;

public final class ViewTagUtils {

    public static void setItemTag(View view, ViewItem adapterItem) {
        view.setTag(ViewTagIds.item, adapterItem);
    }
}
