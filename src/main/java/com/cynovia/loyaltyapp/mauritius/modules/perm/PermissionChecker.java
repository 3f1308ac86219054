/*
 * Checks whether runtime permissions are granted and declares the callback interfaces used by the
 * rationale flow.
 */
package com.cynovia.loyaltyapp.mauritius.modules.perm;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PermissionChecker {

    /**
     * Returns true only when every listed permission is granted, and stops at the first one that
     * is not. An empty list returns true, and a null context throws.
     */
    public static boolean hasPermissions(Context context, String... perms) {

        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }

        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public interface PermissionResultListener{

        void onPermissionGranted(int requestCode);
        void onPermissionDenied(int requestCode);
    }

    public interface PermissionDeniedListener {

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
