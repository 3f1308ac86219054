/*
 * Static helpers that read styled attributes from a TypedArray. They prefer AppCompat's resource
 * loading when an attribute holds a resource id and fall back to the array's own accessor
 * otherwise.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.resources.TextAppearance;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

public class ResourceHelper {
    /**
     * Resolves through AppCompatResources when the attribute is a nonzero resource id that yields
     * a list; with no value, id 0, or a null result it returns the TypedArray's own list.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup for a TintTypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray tintTypedArray, int index) {
        if (tintTypedArray.hasValue(index)) {
            int resourceId = tintTypedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    /**
     * A plain dimension is read directly. If the value is TypedValue.TYPE_ATTRIBUTE (2),
     * typedValue.data holds the attribute id, which is resolved from the theme, with defaultValue
     * used when the theme does not set it.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // A theme attribute reference is resolved against the context's theme
        if (!typedArray.getValue(index, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(index, defaultValue);
        }
        TypedArray themedArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = themedArray.getDimensionPixelSize(0, defaultValue);
        // The temporary array must be recycled after the read.
        themedArray.recycle();
        return dimensionPixelSize;
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns index when the array has a value there, otherwise fallbackIndex; for an absent 3
     * with fallback 5 it gives 5.
     */
    static int getIndexIfPresent(TypedArray typedArray, int index, int fallbackIndex) {
        return typedArray.hasValue(index) ? index : fallbackIndex;
    }

    /**
     * Returns null when the attribute is missing or is not a resource reference.
     */
    public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }
}
