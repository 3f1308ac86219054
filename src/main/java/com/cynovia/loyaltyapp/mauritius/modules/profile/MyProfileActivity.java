/*
 * Hosts the profile screens in one fragment container and serves their callbacks: barcode and NFC
 * card scans, the camera permission flow, and the exit prompt for unsaved profile edits. Screens
 * are pushed with showFragment. Scan results return through onActivityResult under request codes
 * 1111 (NFC) and 4444 (barcode) and reach UpdateLoyaltyCardFragment only when it is attached. A
 * barcode scan first passes through requestCameraPermission; a refusal leads
 * onRequestPermissionsResult to show a retry or settings dialog, held in the dialog field.
 * onBackPressed chooses its step by which tagged fragment is attached.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.LiveBarcodeScanningActivity;
import com.cynovia.loyaltyapp.mauritius.modules.nfc.NFCActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard.UpdateLoyaltyCardFragment;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BarcodeField;
import unnamed.FragmentTransactions;
import androidx.core.app.ActivityCompat;
import timber.log.Timber;

public class MyProfileActivity extends ShellBaseActivity {

    private final String myProfileTag = "tag_my_profile_fragment";
    Toolbar toolbar;
    ShellApplication app;
    AnalyticsLogger cardScanner;
    public boolean isSettingsOpened = false;
    public String pendingMessage = "";
    /**
     * The permission dialog on screen, kept so a new refusal can dismiss it before showing another
     * and so the retry and settings actions can close it; exit dialogs are not stored here.
     */
    private androidx.appcompat.app.AlertDialog dialog = null;

    /**
     * Cancel action of the permission dialog: closes the dialog it is given without asking for the
     * permission again; the view argument lets it serve as a click listener.
     */
    private static void dismissDialog(androidx.appcompat.app.AlertDialog dialog,View view  ) {
        dialog.dismiss();
    }

    private static void cancelExitDialog(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Settings action of the permission dialog; it relies on the field holding that dialog, which
     * onRequestPermissionsResult assigns before any click can arrive.
     */
    private void goToAppSettings(View view) {
        dialog.dismiss();
        openAppSettings(this);
    }

    /**
     * Yes on the exit dialog: drops the unsaved edits by popping the edit screen off the back
     * stack.
     */
    private void confirmExit(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Logs the scan through the analytics object, then opens the live barcode scanner; its result
     * comes back to onActivityResult under 4444.
     */
    private void startBarcodeScan() {
        cardScanner.logBarCodeReader();
        startActivityForResult(new Intent(this, LiveBarcodeScanningActivity.class), 4444);
    }

    private void checkDialogDisplayed() {
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void requestCameraPermission() {
        // With the camera already granted the scan starts at once; otherwise the answer arrives in
        // onRequestPermissionsResult under 3333.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3333);
        } else {
            startBarcodeScan();
        }
    }
    /**
     * Opens the system details page for this app, addressed by a package: URI of its package name,
     * where the user can grant the camera.
     */
    public void openAppSettings(final Activity context){
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivityForResult(i,1980);
    }

    /**
     * Each screen shown this way becomes a back-stack entry under its tag, which onBackPressed
     * later looks up to choose what to do; null is ignored.
     */
    public void showFragment(BaseFragment fragment, String tag) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    public void showMyProfileFragment() {
        FragmentTransactions.addFragment(getSupportFragmentManager(), MyProfileFragment.newInstance(), R.id.fragmentContainer, myProfileTag);
    }

    /**
     * Builds a non-cancelable dialog from the permission layout, so only its two buttons close it:
     * ok runs the given action and cancel just dismisses. Callers store the returned dialog in the
     * field.
     */
    public androidx.appcompat.app.AlertDialog showPermissionDialog(final Activity context, String message, View.OnClickListener action, String buttonTxt) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);

        View view = context.getLayoutInflater().inflate(R.layout.layout_location_permission, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        TextView title = view.findViewById(R.id.title);
        TextView buttonTitle = view.findViewById(R.id.ok_button);
        buttonTitle.setText(buttonTxt);
        title.setText(message);
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        view.findViewById(R.id.ok_button).setOnClickListener(action);
        // Uses the local dialog, which shadows the field, so cancel always closes this dialog even
        // before the caller stores it.
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
        return dialog;
    }

    /**
     * Asks yes or no in a non-cancelable dialog; yes pops the back stack through confirmExit and
     * no only closes it.
     */
    public void showExitDialog(String msg) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_generic_exit_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView title = view.findViewById(R.id.title);

        Button btYes = view.findViewById(R.id.ok_button);
        btYes.setText(getString(R.string.yes));
        TextView btNo = view.findViewById(R.id.cancel_button);
        btNo.setText(getString(R.string.no));

        title.setText(msg);
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();

        view.findViewById(R.id.ok_button).setOnClickListener(view1 -> confirmExit(dialog, view1));
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> cancelExitDialog(dialog, v));
        dialog.show();
    }

    /**
     * to start NFC
     */
    public void startNfcScan() {
        cardScanner.logNfcButton();
        startActivityForResult(new Intent(this, NFCActivity.class), 1111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The NFC reader returns the holder name as a string extra; it is dropped when the card
        // update screen is not attached, since nothing can show it.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("DATA") != null) {

            String cardHolder = data.getStringExtra("DATA");

            Fragment updateCardHolderFragment = getSupportFragmentManager().findFragmentByTag(UpdateLoyaltyCardFragment.class.getSimpleName());
            if (updateCardHolderFragment instanceof UpdateLoyaltyCardFragment && updateCardHolderFragment.isAdded()) {
                ((UpdateLoyaltyCardFragment) updateCardHolderFragment).updateCardHolderName(cardHolder);
            }
        } else if (requestCode == 4444 && resultCode == Activity.RESULT_OK && data != null && data.getStringArrayListExtra("DATA") != null) {
            // Only the first scanned field's value becomes the card number; an empty list or a
            // missing card screen leaves the form untouched.
            ArrayList<BarcodeField> barcodeFields = data.getParcelableArrayListExtra("DATA");
            Fragment updateCardHolderFragment = getSupportFragmentManager().findFragmentByTag(UpdateLoyaltyCardFragment.class.getSimpleName());
            if (updateCardHolderFragment instanceof UpdateLoyaltyCardFragment && updateCardHolderFragment.isAdded() && barcodeFields != null && !barcodeFields.isEmpty()) {
                ((UpdateLoyaltyCardFragment) updateCardHolderFragment).updateCardNumber(barcodeFields.get(0).value);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The checks run in this order and the first attached fragment wins; when none of the four
        // is attached the activity finishes.
        if (getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag) != null && getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag).isAdded()) {

            try {
                EditProfileFragment fragment = ((EditProfileFragment) getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag));
                //check changes made ?
                fragment.getViewModel().getView().snapshotMember(fragment.getMember());
                // The member is taken as the snapshot and the form compared with it before
                // hasChanges is consulted, so edits not yet saved are counted.
                fragment.getViewModel().getView().collectChanges();
                fragment.getViewModel().getView().hasChanges();
                // Unsaved changes bring up the exit prompt instead of leaving; the edit screen
                // stays until its yes button pops it.
                if (fragment.getViewModel().getView().hasChanges()) {
                    showExitDialog(getString(R.string.message_exit_without_save));
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            } catch (Exception ex) {
                // Any exception while checking, including a failed cast, is logged and the screen
                // is left as if nothing had changed.
                Timber.d("Exception in MyProfile Activity " + ex.toString());
                getSupportFragmentManager().popBackStack();
            }
        } else if (getSupportFragmentManager().findFragmentByTag(UpdateLoyaltyCardFragment.class.getSimpleName()) != null && getSupportFragmentManager().findFragmentByTag(UpdateLoyaltyCardFragment.class.getSimpleName()).isAdded()) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().findFragmentByTag(MyProfileFragment.serviceTypeTag) != null && getSupportFragmentManager().findFragmentByTag(MyProfileFragment.serviceTypeTag).isAdded()) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().findFragmentByTag(EditProfileFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(EditProfileFragment.TAG).isAdded()) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while profile data
        // is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fragment_container);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.title_red_color));
        getSupportActionBar().setHomeActionContentDescription(getResources().getString(R.string.back_button_description));
        app = ShellApplication.getInstance();
        // The analytics object that logs scan actions comes from the application's cache manager.
        cardScanner = app.getCacheManager();
        // On recreation the fragment manager restores the stack itself, so the profile screen is
        // only pushed on a fresh start.
        if (savedInstanceState == null) {
            showFragment(MyProfileFragment.newInstance(), myProfileTag);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing up through onBackPressed applies the same unsaved-edit check as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 3333) {
            // An empty result array, which the platform delivers when the request is interrupted,
            // counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScan();
            } else {
                // Closes any earlier permission dialog so that refusals in a row don't stack
                // dialogs.
                checkDialogDisplayed();
                // While the platform still allows asking, the dialog offers a retry that requests
                // again. Once it won't prompt, such as after the user chose not to be asked again,
                // the only way forward is the app settings page.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                    dialog = showPermissionDialog(this, getString(R.string.allowCameraPermissionInSettingsMsg),
                            view -> {
                                dialog.dismiss();
                                requestCameraPermission();
                            }, getString(R.string.retry));
                else {
                    dialog = showPermissionDialog(this, getString(R.string.allowCameraPermissionInSettingsMsg),
                            view -> goToAppSettings(view), getString(R.string.goToSettings));
                }
            }

        }
    }
}
