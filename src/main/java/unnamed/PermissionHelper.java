/*
 * Hides whether permissions are requested by a fragment or by an activity behind one abstract
 * method. The two factories return anonymous subclasses that pass the arguments through in the
 * platform's order, permissions first.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks the system for permissions on behalf of a fragment or an activity, which then gets
 * onRequestPermissionsResult.
 */
public abstract class PermissionHelper {

    public static PermissionHelper forFragment(final Fragment fragment) {
        return new PermissionHelper() {
            @Override
            public void requestPermissions(int requestCode, String... permissions) {
                // Going through the fragment routes the result to the fragment's own
                // onRequestPermissionsResult; its request code must fit in the lower 16 bits.
                fragment.requestPermissions(permissions, requestCode);
            }
        };
    }

    public static PermissionHelper forActivity(final Activity activity) {
        return new PermissionHelper() {
            @Override
            public void requestPermissions(int requestCode, String... permissions) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        };
    }

    public abstract void requestPermissions(int requestCode, String... permissions);
}
