/*
 * Reads the dialog settings from the intent extras once, at construction, so the holder activity
 * can show the dialog and later read the stored intent flags. fromIntent is the only way to create
 * it. A missing theme defaults to -1 and missing flags to 0, while missing strings stay null.
 * showDialog both builds and shows the dialog, returning it already visible.
 */
package com.cynovia.loyaltyapp.mauritius.modules.perm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

/**
 * The "open app settings" dialog that AppSettingsDialogHolderActivity shows, read from the extras
 * of the intent that started it.
 */
class PermissionDialogFactory {

    private final Activity activity;
    private final int themeResId;
    private final String rationale;
    private final String title;
    private final String positiveButtonText;
    private final String negativeButtonText;
    private final int intentFlags;

    private PermissionDialogFactory(Intent intent, Activity activity) {
        this.activity = activity;
        // Without a theme extra this holds -1, which showDialog treats as having no theme.
        themeResId = intent.getIntExtra("theme", -1);
        rationale = intent.getStringExtra("rationale");
        title = intent.getStringExtra("title");
        positiveButtonText = intent.getStringExtra("positiveButton");
        negativeButtonText = intent.getStringExtra("negativeButton");
        intentFlags = intent.getIntExtra("intentFlags", 0);
    }

    static PermissionDialogFactory fromIntent(Intent intent, Activity activity) {
        return new PermissionDialogFactory(intent, activity);
    }

    int getIntentFlags() {
        return intentFlags;
    }

    AlertDialog showDialog(DialogInterface.OnClickListener positiveListener,
                           DialogInterface.OnClickListener negativeListener) {
        // Only a positive resource id selects a theme; -1 or 0 falls back to the activity's
        // default dialog theme.
        AlertDialog.Builder builder = themeResId > 0
                ? new AlertDialog.Builder(activity, themeResId)
                : new AlertDialog.Builder(activity);
        // With cancelable off, back presses and outside touches do not dismiss the dialog, so the
        // user's choice comes from one of the two buttons.
        return builder.setCancelable(false)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .show();
    }
}
