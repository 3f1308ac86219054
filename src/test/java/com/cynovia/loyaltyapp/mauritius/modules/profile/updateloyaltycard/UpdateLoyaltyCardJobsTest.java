package com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.LiveBarcodeScanningActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.BarcodeField;
import unnamed.FragmentMyProfileBinding;
import unnamed.UpdateLoyaltyCardBinding;

/** J21: a card holder puts a new card number on the account, typed or scanned (J12). */
@RunWith(RobolectricTestRunner.class)
public class UpdateLoyaltyCardJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    private MyProfileActivity activity;
    private UpdateLoyaltyCardFragment card;

    /** J9: the profile's update button opens the card form. */
    private UpdateLoyaltyCardBinding openCardForm() {
        server.signIn("alice", "Passw0rd!");
        activity = ProfileBackend.fromDrawer(R.id.nav_profile, MyProfileActivity.class).get();
        FragmentMyProfileBinding profile = DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("tag_my_profile_fragment").getView());
        ProfileBackend.await(() -> profile.nameValue.getText().toString().contains("Alice"));
        ProfileBackend.pastDebounce();
        profile.loyaltyButton.performClick();
        card = ProfileBackend.await(() -> (UpdateLoyaltyCardFragment) activity
                .getSupportFragmentManager().findFragmentByTag("UpdateLoyaltyCardFragment"));
        return ProfileBackend.await(() -> card.getView() == null ? null : DataBindingUtil.getBinding(card.getView()));
    }

    @Test
    public void newCardIsSavedAndTheFormCloses() {
        UpdateLoyaltyCardBinding binding = openCardForm();
        assertEquals(activity.getString(R.string.card_number_text, server.backend.state.find("alice").cardNumber),
                binding.pageMessage.getText().toString());
        binding.cardNumberView.setText("2300009999995");
        binding.saveButton.performClick();
        ProfileBackend.await(() -> "2300009999995".equals(server.backend.state.find("alice").cardNumber));
        ProfileBackend.await(() -> !card.isAdded());
    }

    /** J12: with the camera allowed, the scanner opens and its barcode fills the card number. */
    @Test
    public void scannedBarcodeFillsTheCardNumber() {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        UpdateLoyaltyCardBinding binding = openCardForm();
        activity.requestCameraPermission();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveBarcodeScanningActivity.class.getName(), scan.getComponent().getClassName());
        ArrayList<BarcodeField> fields = new ArrayList<>();
        fields.add(new BarcodeField("EAN_13", "2300001111116"));
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("DATA", fields));
        ProfileBackend.await(() -> "2300001111116".contentEquals(binding.cardNumberView.getText()));
    }
}
