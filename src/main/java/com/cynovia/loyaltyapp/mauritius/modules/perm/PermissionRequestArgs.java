/*
 * Copies rationale dialog settings from a Bundle into final fields. A missing string key gives
 * null, a missing int key gives 0, and missing permissions give null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.perm;

import android.os.Bundle;

class PermissionRequestArgs {

    final String positiveButtonText;

    final String negativeButtonText;

    final String rationaleMessage;

    final int requestCode;

    final int theme;

    final String[] permissions;

    PermissionRequestArgs(Bundle args) {
        positiveButtonText = args.getString("positiveButton");
        negativeButtonText = args.getString("negativeButton");
        rationaleMessage = args.getString("rationaleMsg");
        theme = args.getInt("theme");
        requestCode = args.getInt("requestCode");
        permissions = args.getStringArray("permissions");
    }
}
