/*
 * Interface for a target that takes padding and a background drawable, and reports canDraw.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setPadding(int left, int top, int right, int bottom);

    void setBackground(Drawable drawable);

    boolean canDraw();
}
