/*
 * Hosts a permission rationale dialog built by PermissionDialogFactory from the launching intent
 * and relays the outcome to the caller. The positive button opens the system app-details settings
 * for this package, using the intent flags supplied by the factory. When that screen returns,
 * onActivityResult forwards its result code and data and finishes. The negative button finishes
 * with RESULT_CANCELED.
 */
package com.cynovia.loyaltyapp.mauritius.modules.perm;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;

public class AppSettingsDialogHolderActivity extends BaseActivity implements DialogInterface.OnClickListener {

    private int settingsIntentFlags;
    private AlertDialog rationaleDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards any returning result without checking the request code, then closes this
        // holder.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
            appSettingsIntent.addFlags(settingsIntentFlags);
            startActivityForResult(appSettingsIntent, 7534);

        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            // User canceled the dialog.
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // Only the positive and negative buttons are expected, so any other button value, such
            // as neutral, throws.
            throw new IllegalStateException("Unknown button type: " + which);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionDialogFactory factory = PermissionDialogFactory.fromIntent(getIntent(), this);

        // The flags are stored before the dialog is shown, so they are in place before any click
        // can use them.
        settingsIntentFlags = factory.getIntentFlags();
        rationaleDialog = factory.showDialog(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Make sure the dialog does not leak a WindowLeaked when onDestroy is called.
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            rationaleDialog.dismiss();
        }
    }
}
