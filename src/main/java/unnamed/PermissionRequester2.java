package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks the system for permissions on behalf of a fragment or an activity, which then gets
 * onRequestPermissionsResult.
 */
public abstract class PermissionRequester2 {

    public static PermissionRequester2 forFragment(final Fragment fragment) {
        return new PermissionRequester2() {
            @Override
            public void requestPermissions(int requestCode, String... permissions) {
                fragment.requestPermissions(permissions, requestCode);
            }
        };
    }

    public static PermissionRequester2 forActivity(final Activity activity) {
        return new PermissionRequester2() {
            @Override
            public void requestPermissions(int requestCode, String... permissions) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        };
    }

    public abstract void requestPermissions(int requestCode, String... permissions);
}
