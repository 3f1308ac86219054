/*
 * Two static helpers for string resources: one finds the package that owns ResourceIdB.resourceId,
 * the other looks up a string by name in a given package and returns null instead of failing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class StringResourceHelper {
    // Falls back to the app's own package name when the resource cannot be found.
    public static String getResourcePackageName(Context context) {
        String packageName;
        try {
            // A resource's package can differ from getPackageName, so the name is read from the
            // resource itself first.
            packageName = context.getResources().getResourcePackageName(ResourceIdB.resourceId);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 for an unknown name, so null is returned then, and also when
        // reading the string throws.
        int identifier = resources.getIdentifier(name, "string", packageName);
        String value = null;
        if (identifier != 0) {
            try {
                value = resources.getString(identifier);
            } catch (Resources.NotFoundException ignored) {
            }
        }

        return value;
    }
}
