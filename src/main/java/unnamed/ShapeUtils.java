/*
 * Static helpers that pick a ShapeModel by style number and keep a view's ShadowDrawable
 * background in step with elevation and tint.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShapeUtils {

    static ShapeModel createShapeForStyle(int style) {
        // Style 0 gives RectangleShape and style 1 gives RoundedCornerShape; any other value, such
        // as 5, falls back to createDefaultShape.
        return style != 0 ? (style != 1 ? ShapeUtils.createDefaultShape() : new RoundedCornerShape()) : new RectangleShape();
    }

    static ShapeModel createDefaultShape() {
        return new RectangleShape();
    }

    static PathBuilder createDefaultBackground() {
        return new PathBuilder();
    }

    public static void setViewElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        // Backgrounds of other types are left untouched.
        if (background instanceof ShadowDrawable) {
            ((ShadowDrawable)background).setElevation(elevation);
        }
    }

    public static void refreshElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            ShapeUtils.applyShadowColor(view, (ShadowDrawable)background);
        }
    }

    public static void applyShadowColor(View view, ShadowDrawable shadowDrawable) {
        // When the shadow is disabled the color is not updated, so refreshElevation has no effect.
        if (shadowDrawable.isShadowEnabled()) {
            shadowDrawable.setShadowColor(ViewColorUtils.getBackgroundTint(view));
        }
    }
}
