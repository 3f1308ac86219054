package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {

    /**
     * Resolves a color attribute from the context's theme, or returns {@code defaultColor} if it
     * is not set.
     */
    public static int getAttrColor(
            Context context, int attr, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // Returns the raw data of the resolved value, which for a color attribute is the packed
        // color.
        return value != null ? value.data : defaultColor;
    }

    public static int getAttrColorByName(Context context, int attr,
                                         String name) {
        return MaterialAttributes.resolveOrThrow(context, attr, name);

    }

    public static int getViewAttrColor(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    public static int getViewAttrColorOrDefault(
            View view, int attr, int defaultColor) {
        return getAttrColor(view.getContext(), attr, defaultColor);
    }

    /**
     * Composites {@code overlayColor} over {@code backgroundColor}.
     */
    public static int composite(int backgroundColor, int overlayColor) {
        // The argument order flips here, because ColorUtils takes the overlay first.
        return ColorUtils.compositeColors(overlayColor, backgroundColor);
    }

    /**
     * Composites {@code overlayColor}, with its alpha multiplied by the specified fraction, over
     * {@code backgroundColor}.
     */
    public static int blendAlpha(int backgroundColor, int overlayColor, float fraction) {
        // Scales only the overlay's alpha. For example, alpha 200 at fraction 0.5 becomes 100, and
        // fraction 0 leaves the background unchanged.
        return composite(
                backgroundColor,
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)));
    }

    /**
     * Resolves {@code colorAttr} and {@code alphaColorAttr} from the view's theme and composites
     * the second, with its alpha multiplied by {@code fraction}, over the first.
     */
    public static int blendViewColors(
            View view, int colorAttr, int alphaColorAttr, float fraction) {
        // Both attributes resolve through getViewAttrColor, which takes no default.
        return blendAlpha(
                getViewAttrColor(view, colorAttr), getViewAttrColor(view, alphaColorAttr), fraction);
    }
}
