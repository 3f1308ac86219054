/*
 * Handles clicks on the rationale dialog. The positive button requests the permissions through
 * PermissionHelper for the host fragment or activity, and any other button reports denial to both
 * listeners.
 */
package com.cynovia.loyaltyapp.mauritius.modules.perm;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import unnamed.PermissionHelper;

class RationaleClickListener implements DialogInterface.OnClickListener {

    private final Object host;
    private final PermissionRequestArgs request;
    private final PermissionChecker.PermissionDeniedListener deniedListener;
    private final PermissionChecker.PermissionResultListener grantedListener;

    RationaleClickListener(RationaleDialogFragmentCompat dialog, PermissionRequestArgs request, PermissionChecker.PermissionDeniedListener deniedListener, PermissionChecker.PermissionResultListener grantedListener) {
        // The host is the parent fragment when the dialog is nested in one, otherwise the
        // activity, so the permission request is made from whichever component showed the dialog.
        host = dialog.getParentFragment() != null ? dialog.getParentFragment() : dialog.getActivity();
        this.request = request;
        this.deniedListener = deniedListener;
        this.grantedListener = grantedListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        final int requestCode = request.requestCode;

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Ok, request permissions
            String[] perms = request.permissions;

            if(grantedListener!=null){
                // Called when the rationale is accepted and before the system request is made, so
                // it does not mean the system has granted anything yet.
                grantedListener.onPermissionGranted(requestCode);
            }

            if (host instanceof Fragment) {

                PermissionHelper.forFragment((Fragment) host)
                        .requestPermissions(requestCode, perms);

            } else if (host instanceof Activity) {

                PermissionHelper.forActivity((Activity) host)
                        .requestPermissions(requestCode, perms);

            } else {
                // Any other host, including a null activity, throws.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {

            // Covers the negative button and any other non-positive value. The result listener is
            // told first, then the denied listener receives every requested permission.
            if(grantedListener!=null){
                grantedListener.onPermissionDenied(requestCode);
            }

            notifyPermissionsDenied();
        }
    }

    private void notifyPermissionsDenied() {
        if (deniedListener != null) {
            deniedListener.onPermissionsDenied(request.requestCode, Arrays.asList(request.permissions));
        }
    }
}
