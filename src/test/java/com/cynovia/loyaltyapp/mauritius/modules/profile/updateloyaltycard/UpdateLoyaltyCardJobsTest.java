/*
 * Drives the card form a card holder reaches from the profile. openCardForm signs alice in, opens
 * the profile and taps its card button. The tests then either type and save a new number, or run
 * the barcode scanner. The scanner test plays the device: it grants camera permission, registers a
 * camera, calls the surface callbacks itself and feeds the camera a generated NV21 frame. The
 * scanner's result is then handed back to the profile activity, whose form shows the scanned
 * number.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.LiveBarcodeScanningActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import unnamed.FragmentMyProfileBinding;
import unnamed.UpdateLoyaltyCardBinding;

/** J21: a card holder puts a new card number on the account, typed or scanned (J12). */
@RunWith(RobolectricTestRunner.class)
public class UpdateLoyaltyCardJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    private MyProfileActivity activity;
    /**
     * openCardForm sets this field. newCardIsSavedAndTheFormCloses later checks it to see that the
     * form was removed.
     */
    private UpdateLoyaltyCardFragment card;

    /** J9: the profile's update button opens the card form. */
    private UpdateLoyaltyCardBinding openCardForm() {
        server.signIn("alice", "Passw0rd!");
        activity = SignedInBackend.fromDrawer(R.id.nav_profile, MyProfileActivity.class).get();
        // The profile's binding is read from its fragment's view, so the view must already exist
        // when the activity has been built.
        FragmentMyProfileBinding profile = DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("tag_my_profile_fragment").getView());
        ProfileBackend.await(() -> profile.nameValue.getText().toString().contains("Alice"));
        ProfileBackend.pastDebounce();
        // The card button is tapped only after pastDebounce, so the tap is not dropped.
        profile.loyaltyButton.performClick();
        card = ProfileBackend.await(() -> (UpdateLoyaltyCardFragment) activity
                .getSupportFragmentManager().findFragmentByTag("UpdateLoyaltyCardFragment"));
        return ProfileBackend.await(() -> card.getView() == null ? null : DataBindingUtil.getBinding(card.getView()));
    }

    @Test
    public void newCardIsSavedAndTheFormCloses() {
        UpdateLoyaltyCardBinding binding = openCardForm();
        // The form's message shows the member's current card number through the card_number_text
        // format.
        assertEquals(activity.getString(R.string.card_number_text, server.backend.state.find("alice").cardNumber),
                binding.pageMessage.getText().toString());
        binding.cardNumberView.setText("2300009999995");
        binding.saveButton.performClick();
        ProfileBackend.await(() -> "2300009999995".equals(server.backend.state.find("alice").cardNumber));
        // The form closes itself after saving, and isAdded turns false once it has been removed.
        ProfileBackend.await(() -> !card.isAdded());
    }

    /** J12: with the camera allowed, the scanner opens, reads the barcode the camera films, and it fills the card number. */
    @Test
    public void scannedBarcodeFillsTheCardNumber() throws Exception {
        // Camera permission is granted before the form opens, so requestCameraPermission can start
        // the scanner at once, as the next started activity shows.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        UpdateLoyaltyCardBinding binding = openCardForm();
        activity.requestCameraPermission();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveBarcodeScanningActivity.class.getName(), scan.getComponent().getClassName());
        // The device's part: a back camera, the preview surface coming up, and the camera filming a card's barcode.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The scanner is built from the very intent the profile started, so it gets the same
        // extras.
        LiveBarcodeScanningActivity scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity.class, scan).setup().get();
        SurfaceView surface = (SurfaceView) ((ViewGroup) scanner.findViewById(R.id.camera_preview)).getChildAt(0);
        // Each callback registered on the fake holder is told that the surface exists, which is
        // how the camera preview gets started.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The camera is reached by reflection through the scanner's cameraSource field and that
        // object's camera field.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scanner, "cameraSource"), "camera");
        // The frame must match the preview size the camera was set up with.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("2300001111117", size.width, size.height));
        // The scanner finishes once it has read a barcode. true ends the wait, and null keeps it
        // going.
        ProfileBackend.await(() -> scanner.isFinishing() ? true : null);
        // The scanner's result code and intent are delivered to the profile activity as the result
        // of the scan intent, which is how the number reaches the form.
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ProfileBackend.await(() -> "2300001111117".contentEquals(binding.cardNumberView.getText()));
    }

    /** An NV21 camera frame of the EAN-13 barcode of the number: black bars on white, no colour. */
    private static byte[] frame(String number, int width, int height) throws WriterException {
        BitMatrix barcode = new MultiFormatWriter().encode(number, BarcodeFormat.EAN_13, width, height / 2);
        // NV21 holds width×height luma bytes followed by half as many interleaved chroma bytes.
        // For example, 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame has no colour. The luma part is overwritten below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The barcode is half the frame's height and starts a quarter of the way down, so
                // it fills the middle rows: for a height of 480, rows 120 to 359. Set bits become
                // luma 0, which is black, and everything else 255, which is white, stored as a
                // signed byte.
                nv21[y * width + x] = (byte) (y >= height / 4 && y < height / 4 + barcode.getHeight() && barcode.get(x, y - height / 4) ? 0 : 255);
            }
        }
        return nv21;
    }
}
