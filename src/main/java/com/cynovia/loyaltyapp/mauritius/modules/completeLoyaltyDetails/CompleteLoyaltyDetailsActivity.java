/*
 * Hosts the loyalty-details form fragment and runs the camera and scanner flows that the form
 * needs. onCreate reads the profile flag, the loyalty status and the request body from the
 * launching intent and passes them to CompleteLoyaltyDetailsFragment. When the fragment's camera
 * icon is tapped, checkCameraPermission either starts the barcode scanner or requests the camera
 * permission. onRequestPermissionsResult then either starts the scan or shows a dialog offering a
 * retry or the app settings. A scan that returns with request code 4444 has its first value handed
 * back to the fragment's card number field.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.LiveBarcodeScanningActivity;
import com.cynovia.loyaltyapp.mauritius.modules.nfc.NFCActivity;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BarcodeField;
import androidx.core.app.ActivityCompat;

public class CompleteLoyaltyDetailsActivity extends ShellBaseActivity {
    RegisterLoyaltyRequest registerRequest;
    boolean isFromProfile;
    String loyaltyStatus;
    /**
     * Holds the permission dialog currently shown, so that a repeated denial can dismiss it before
     * showing a new one and the button lambdas can close it.
     */
    private AlertDialog permissionDialog = null;

    private void onGoToSettingsClicked(View view) {
        permissionDialog.dismiss();
        openAppSettings(this);
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_loyalty_details);
        setupToolbar();
        // The analytics logger comes from the application's cache manager and may be null, so
        // every later use checks it first.
        app = ShellApplication.getInstance();
        scanHelper = app.getCacheManager();
        if (getIntent() != null) {
            isFromProfile = getIntent().getBooleanExtra("isFromProfile", false);
            loyaltyStatus = getIntent().getStringExtra("EXTRA_LOYALTY_STATUS");
            registerRequest =  (RegisterLoyaltyRequest) getIntent().getSerializableExtra("EXTRA_REQUEST_BODY");
        }

        //replace fragment
        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the fragment manager restores the
            // existing fragment, and adding another would stack a duplicate.
            CompleteLoyaltyDetailsFragment fragment = CompleteLoyaltyDetailsFragment.newInstance(isFromProfile, loyaltyStatus, registerRequest);

            showFragment(fragment,
                    CompleteLoyaltyDetailsFragment.class.getSimpleName());
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    }

    /**
     * Replace the fragment container with request fragment.
     */
    public void showFragment(BaseFragment fragment, String tag) {
        if (fragment != null) {
            // Every fragment is also pushed on the back stack under its tag, so even the first
            // form counts as an entry; onBackPressed relies on that count.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cartContainer, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through the same back-stack logic as the system back
            // button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With one entry, only the form is shown, and popping it would leave an empty container,
        // so the activity finishes instead; with two or more entries only the top fragment is
        // removed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4444 is the request code startBarcodeScan uses; other codes, a cancelled scan or a
        // result without a "DATA" extra are ignored.
        if (requestCode == 4444 && resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("DATA") != null) {
            ArrayList<BarcodeField> result = data.getParcelableArrayListExtra("DATA");
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(CompleteLoyaltyDetailsFragment.class.getSimpleName());
            // The fragment is found by the tag showFragment used, and the value is applied only
            // while it is attached; of a non-empty result only the first field's value is used.
            if (currentFragment instanceof CompleteLoyaltyDetailsFragment && currentFragment.isAdded()) {
                if (result != null && !result.isEmpty()) {
                    ((CompleteLoyaltyDetailsFragment) currentFragment).setManualCode(result.get(0).value);
                }
            }
        }
    }

    public void startNfcScan() {
        if (scanHelper != null) {
            scanHelper.logNfcButton();
        }
        // Request code 1111 marks the NFC scan result.
        startActivityForResult(new Intent(this, NFCActivity.class), 1111);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 3333) {
            // 3333 matches the request made in checkCameraPermission; an empty grantResults array
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScan();
            } else {
                // Any dialog from an earlier denial is closed first, so that two never stack.
                checkDialogDisplayed();
                // When the system would no longer show a rationale, asking again brings up no
                // prompt, so the dialog sends the user to app settings; otherwise its button
                // retries the request through checkCameraPermission.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                    permissionDialog = showPermissionDialog(this, getString(R.string.allowCameraPermissionInSettingsMsg), view -> onGoToSettingsClicked(view), getString(R.string.goToSettings));
                else
                    permissionDialog = showPermissionDialog(this, getString(R.string.allowCameraPermissionInSettingsMsg), view -> {
                        permissionDialog.dismiss();
                        checkCameraPermission();
                    }, getString(R.string.retry));
            }
        }
    }

    private void checkDialogDisplayed() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    private void startBarcodeScan() {
        if (scanHelper != null) {
            scanHelper.logBarCodeReader();
        }
        startActivityForResult(new Intent(this, LiveBarcodeScanningActivity.class), 4444);
    }

    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, and the answer arrives in onRequestPermissionsResult
            // with code 3333.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3333);
        } else {
            startBarcodeScan();
        }
    }

    public AlertDialog showPermissionDialog(Activity activity, String message, View.OnClickListener onClickListener, String buttonLabel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_location_permission, null);
        builder.setView(view);
        // Back presses and outside taps do not close it, so the user must press the labelled
        // button or cancel, which only dismisses the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        TextView title = view.findViewById(R.id.title);
        TextView okButton = view.findViewById(R.id.ok_button);
        okButton.setText(buttonLabel);
        title.setText(message);
        view.findViewById(R.id.ok_button).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel_button).setOnClickListener(view12 -> dismissDialog(dialog, view12));
        dialog.show();
        return dialog;
    }

    public void openAppSettings(Activity activity) {
        // The "package:" URI selects this app's own details page in the system settings.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 1980);
    }

    private AnalyticsLogger scanHelper;
}
