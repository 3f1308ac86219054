/*
 * Sets a view's background drawable through View.setBackground.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackgroundUtils {
    public static void setViewBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
