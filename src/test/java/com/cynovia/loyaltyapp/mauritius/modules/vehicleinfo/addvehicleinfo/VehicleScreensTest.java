/*
 * Tests the vehicle screens against the local back end from the SignedInBackend rule. Each test
 * puts vehicles into the member's stored list in the back end's state. It then opens
 * AddVehicleInfoActivity, either directly after setting the app's country and member itself or
 * through fromTheDrawer. Because the screens load their data in the background, the tests poll:
 * they run the main looper and lay the views out until the view they expect shows, and only then
 * assert on views, toasts or the back end's state. Small helpers find the fragment on top of the
 * nav host, lay out the screen and any dialog, and search view trees for a text.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersDialogFragment;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListDialogFragment;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehicleinfo.EditVehicleInfoFragment;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehicleinfo.VehicleInfoFragment;
import com.google.android.material.navigation.NavigationView;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import localbackend.BackendState;
import unnamed.LayoutAddOtherBinding;
import unnamed.StationListBinding;
import unnamed.VehicleFormBindingBase;
import unnamed.VehicleInfoViewModel;
import unnamed.AddVehicleViewModel;

/**
 * The vehicle screens' host (V1) opens on the member's vehicles (V2): with two vehicles stored, one
 * without an image or oil change, both registration numbers are listed, and rows scrolled into view
 * show their oil change date; a member's only vehicle
 * opens on its details (V3), where Remove, once confirmed, deletes it. From the home screen's side
 * menu: back from an unchanged edit returns to the details (V1); a vehicle filled in on the add
 * form is saved with its lubricant (V4); a model typed under "Other" is kept (V7), and its dialog
 * is shown again, for the model name, once the screen rotates; a picture picked
 * from the gallery on the edit form is uploaded to the object store, and reported failed once the store refuses it (V5).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest {
    /**
     * The back end's state, reached through server.backend.state, is what the tests fill with
     * vehicles beforehand and read back afterwards to check what was saved.
     */
    @Rule
    public SignedInBackend server = new SignedInBackend();
    /** The vehicle screens opened from the drawer, to rotate them. */
    private ActivityController<AddVehicleInfoActivity> vehicles;

    @Test
    public void theMembersVehiclesAreListed() throws Exception {
        // The second vehicle added below is the one at index 1 ("88 ZZ 19"), so it alone gets an
        // oil change date.
        BackendState.Member alice = server.backend.state.members.get("alice");
        alice.vehicles.add(vehicle("1234 AB 05", "1", "11"));
        alice.vehicles.add(vehicle("88 ZZ 19", "2", "21"));
        alice.vehicles.get(1).put("LOilChange", "2024-03-01T00:00:00.000Z");
        ShellApplication app = ShellApplication.getInstance();
        // The activity is built directly here, with no sign-in or home screen, so the country
        // settings and the member it reads from the app's holder are set by hand.
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        Member member = new Member();
        // Only the member's sub is copied from alice's stored record; no other field of the Member
        // is set.
        member.setSub(alice.sub);
        app.getCountryHolder().setMember(member);

        AddVehicleInfoActivity activity = Robolectric.buildActivity(AddVehicleInfoActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Each round idles the main looper's clock by 20 ms, lays the screen out so the
        // RecyclerView binds rows, then sleeps 20 ms of real time for work off the main thread.
        // With 250 rounds at most, the wait gives up after about ten seconds.
        for (int i = 0; i < 250 && withText(screen, "88 ZZ 19") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            Thread.sleep(20);
        }
        // Checked after the loop, since the loop can also end by running out of rounds without
        // finding the rows.
        assertNotNull(withText(screen, "1234 AB 05"));
        assertNotNull(withText(screen, "88 ZZ 19"));
    }

    @Test
    public void rowsScrolledIntoViewShowTheirOilChange() throws Exception {
        // Thirteen vehicles in all: this one, then "10 ZZ 19" through "21 ZZ 19".
        BackendState.Member alice = server.backend.state.members.get("alice");
        alice.vehicles.add(vehicle("1234 AB 05", "1", "11"));
        // The first six are past their next oil change (six months on); the last six are not.
        String lastMonth = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(new Date(System.currentTimeMillis() - 30L * 86400000));
        // For i = 10..15 the date is the fixed one, and for i = 16..21 it is lastMonth, which is
        // 30 × 86,400,000 ms before now and written in the same format as the stored dates.
        for (int i = 10; i < 22; i++) {
            alice.vehicles.add(vehicle(i + " ZZ 19", "2", "21"));
            alice.vehicles.get(alice.vehicles.size() - 1).put("LOilChange", i < 16 ? "2024-03-01T00:00:00.000Z" : lastMonth);
        }
        AddVehicleInfoActivity activity = fromTheDrawer();
        View screen = activity.getWindow().getDecorView();
        // The lambda returns null until the first row is bound, so the wait lasts until the list
        // exists and shows "1234 AB 05".
        RecyclerView list = SignedInBackend.await(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            SignedInBackend.idle();
            RecyclerView shown = activity.findViewById(R.id.rv_vehicles);
            return shown != null && withText(shown, "1234 AB 05") != null ? shown : null;
        });
        // Rows scrolled into view reuse those scrolled out: the first vehicle's (no oil change) and passed ones.
        list.scrollBy(0, 100000);
        // Lets the rows that the scroll rebinds finish their work before the assertions below run.
        SignedInBackend.idle();
        // The last registration on screen shows the scroll reached the end of the thirteen rows.
        assertNotNull(withText(list, "21 ZZ 19"));
        // Every row now attached, whichever vehicle it was bound to before, must show the date
        // view and the next-oil-change label.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.oil_change_date).getVisibility());
            assertEquals(activity.getString(R.string.next_oil_change_date),
                    ((TextView) list.getChildAt(i).findViewById(R.id.tv_oil_change_date)).getText().toString());
        }
    }

    @Test
    public void aConfirmedRemoveDeletesTheOnlyVehicle() throws Exception {
        BackendState.Member alice = server.backend.state.members.get("alice");
        alice.vehicles.add(vehicle("1234 AB 05", "1", "11"));
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        Member member = new Member();
        member.setSub(alice.sub);
        app.getCountryHolder().setMember(member);
        AddVehicleInfoActivity activity = Robolectric.buildActivity(AddVehicleInfoActivity.class).setup().get();
        // The Remove button exists only once the details screen is shown. Polling for it uses the
        // same idle-and-sleep rounds as above.
        for (int i = 0; i < 250 && activity.findViewById(R.id.btn_remove) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        activity.findViewById(R.id.btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog is the latest one shown, and its ok_button confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Removal is a back-end call, so the loop waits until alice's stored list is empty. The
        // assertion after it fails if 250 rounds pass first.
        for (int i = 0; i < 250 && !alice.vehicles.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(alice.vehicles.isEmpty());
    }

    @Test
    public void backFromAnUnchangedEditReturnsToTheDetails() throws Exception {
        server.backend.state.members.get("alice").vehicles.add(vehicle("1234 AB 05", "1", "11"));
        AddVehicleInfoActivity activity = fromTheDrawer();
        // Waits until the details screen shows its edit button.
        SignedInBackend.await(() -> activity.findViewById(R.id.btn_edit));
        activity.findViewById(R.id.btn_edit).performClick();
        // Lambdas given to await return null while the condition fails and a value once it holds.
        SignedInBackend.await(() -> shown(activity) instanceof EditVehicleInfoFragment ? true : null);
        activity.onBackPressed();
        SignedInBackend.idle();
        // Back must pop the edit form rather than close the activity.
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof VehicleInfoFragment);
    }

    @Test
    public void aVehicleFilledInIsSavedWithItsLubricant() throws Exception {
        // No vehicles are added for alice, so the screen opens on the add form.
        BackendState.Member alice = server.backend.state.members.get("alice");
        AddVehicleInfoActivity activity = fromTheDrawer();
        VehicleFormBindingBase form = addFormWithBrand(activity, "Toyota");
        // Position 1 of this spinner opens the Other dialog, as the test below shows, so a listed
        // model is picked at position 2.
        form.modelSpinner.setSelection(2);
        // Laid out after each choice so that the views which depend on that choice get filled
        // before the next step.
        layout(activity);
        form.engineTypeSpinner.setSelection(1);
        layout(activity);
        tap(activity, form.lubricantRecyclerView, "Helix HX7 10W-40");
        form.vehiclePlateInput.setText("77 CD 21");
        form.estimatedMileageInput.setText("15000");
        form.currentMileageInput.setText("42000");
        form.oilChangeDateInput.performClick();
        // The date dialog's ok_button accepts the date it opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Clicking sixthActionButton sends the form. The wait below ends once the back end holds a
        // vehicle.
        form.sixthActionButton.performClick();
        SignedInBackend.await(() -> alice.vehicles.isEmpty() ? null : true);
        assertEquals("11", alice.vehicles.get(0).get("ModelId"));
        assertEquals("L1", alice.vehicles.get(0).get("LubricantId"));
    }

    @Test
    public void aModelTypedUnderOtherIsKept() throws Exception {
        AddVehicleInfoActivity activity = fromTheDrawer();
        VehicleFormBindingBase form = addFormWithBrand(activity, "Nissan");
        form.modelSpinner.setSelection(1);
        layout(activity);
        // Choosing position 1 shows AddOthersDialogFragment, which is found under its companion's
        // tag.
        Fragment other = activity.getSupportFragmentManager().findFragmentByTag(AddOthersDialogFragment.Companion.getTag());
        LayoutAddOtherBinding dialog = DataBindingUtil.getBinding(other.getView());
        dialog.inputField.setText("Micra");
        other.getView().findViewById(R.id.add_other_save).performClick();
        SignedInBackend.idle();
        // ViewModelProvider with the activity as owner returns the same AddVehicleViewModel
        // instance the form uses, so the typed model name can be read from its form state.
        assertTrue(new ViewModelProvider(activity).get(AddVehicleViewModel.class).getFormState().getModelName().getValue().contains("Micra"));
    }

    @Test
    public void theOtherModelDialogOutlivesARotation() throws Exception {
        AddVehicleInfoActivity activity = fromTheDrawer();
        addFormWithBrand(activity, "Nissan").modelSpinner.setSelection(1);
        layout(activity);
        // recreate() rebuilds the activity from the controller kept by fromTheDrawer. The fragment
        // manager restores the open dialog fragment.
        AddVehicleInfoActivity rotated = vehicles.recreate().get();
        SignedInBackend.idle();
        AddOthersDialogFragment other = (AddOthersDialogFragment) rotated.getSupportFragmentManager()
                .findFragmentByTag(AddOthersDialogFragment.Companion.getTag());
        assertTrue(other.getDialog().isShowing());
        LayoutAddOtherBinding dialog = DataBindingUtil.getBinding(other.getView());
        // The dialog's footer and hint are checked after the rebuild, not just that it is visible.
        assertEquals(rotated.getString(R.string.model_name), dialog.footerText.getText().toString());
        assertEquals(rotated.getString(R.string.type_vehicle_model_name_here), dialog.inputLayout.getHint().toString());
    }

    @Test
    public void aGalleryPictureIsUploadedAndShowsInThePreviewSheet() throws Exception {
        // With a stored vehicle, the screen opens on its details, which carry the edit button.
        server.backend.state.members.get("alice").vehicles.add(vehicle("1234 AB 05", "1", "11"));
        AddVehicleInfoActivity activity = fromTheDrawer();
        SignedInBackend.<View>await(() -> activity.findViewById(R.id.btn_edit)).performClick();
        SignedInBackend.await(() -> shown(activity) instanceof EditVehicleInfoFragment ? shown(activity).getView() : null);
        activity.findViewById(R.id.edt_vImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooseLibrary).performClick();
        // The gallery's part: the picture the member picks comes back as content.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 × 30 PNG is made in memory, and the content resolver returns its bytes for the
        // picture's URI.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the gallery's result, which the edit form handles by reading the URI and
        // starting the upload.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals("Image Upload Success", uploadToast());
        // The upload status's data holds the object key, and the bucket must store exactly the
        // PNG's bytes under that key.
        String key = (String) new ViewModelProvider(activity).get(VehicleInfoViewModel.class).getImageUploadStatus().getValue().getContent().data;
        assertArrayEquals(png.toByteArray(), server.backend.state.buckets.get("loyalty-vehicle-images").get(key));

        // Opening the sheet again must show the uploaded picture in its preview.
        activity.findViewById(R.id.edt_vImage).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) sheet.findViewById(R.id.vehicleImageModelPopup)).getDrawable());
        sheet.findViewById(R.id.chooseLibrary).performClick();
        gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Picked again once the object store no longer holds the pictures' bucket: it refuses the upload.
        server.backend.state.buckets.clear();
        // Clearing the toasts makes uploadToast wait for this upload's toast rather than return
        // the earlier success one.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals("Image Upload failed", uploadToast());
        // The device has a camera, which the member allowed.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The camera permission is granted so the take-photo choice goes straight to the capture
        // intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.edt_vImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        activity.findViewById(R.id.edt_vImage).performClick();
        // Deletes the picture. Once it is gone, the next sheet has no preview image view at all.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteVehicleImage).performClick();
        activity.findViewById(R.id.edt_vImage).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.vehicleImageModelPopup));
    }

    /** The toast the edit form shows once the picture's upload has ended. */
    private static String uploadToast() {
        // Polls until the latest toast starts with "Image Upload", then returns its full text,
        // such as the success or failure message.
        return SignedInBackend.await(() -> {
            String toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.startsWith("Image Upload") ? toast : null;
        });
    }

    /** Signs alice in and opens the vehicle screens from the home screen's side menu. */
    private AddVehicleInfoActivity fromTheDrawer() {
        // Signs in before Home is built, so Home loads alice's profile from the back end.
        server.signIn("alice", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home has loaded the member's profile, as the user sees before opening the menu.
        SignedInBackend.await(() -> ShellApplication.getInstance().getCountryHolder().getMember());
        // Selecting the menu item starts the vehicle activity, and that intent is then used to
        // build it.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_vehicle_info));
        // The controller is kept in the field so a test can recreate the activity.
        vehicles = Robolectric.buildActivity(AddVehicleInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return vehicles.get();
    }

    /** The add form, which a member without vehicles is taken to. */
    private static VehicleFormBindingBase addForm(AddVehicleInfoActivity activity) {
        // The binding is read from the root view of the add fragment once it is on top.
        return DataBindingUtil.getBinding(SignedInBackend.await(() ->
                shown(activity) instanceof AddVehicleInfoFragment ? shown(activity).getView() : null));
    }

    /** The add form with the brand picked from its list, once the brand's models are listed. */
    private static VehicleFormBindingBase addFormWithBrand(AddVehicleInfoActivity activity, String brand) {
        VehicleFormBindingBase form = addForm(activity);
        // The brand field opens a StationListDialogFragment that lists the brands.
        form.brandNameText.performClick();
        StationListBinding brands = DataBindingUtil.getBinding(SignedInBackend.await(() ->
                shown(activity) instanceof StationListDialogFragment ? shown(activity).getView() : null));
        tap(activity, brands.recyclerView, brand);
        brands.confirmButton.performClick();
        // Waits for at least three model entries, so that positions 1 and 2 exist for the tests.
        SignedInBackend.await(() -> form.modelSpinner.getCount() > 2 ? true : null);
        layout(activity);
        return form;
    }

    /** The fragment the nav host shows on top. */
    private static Fragment shown(AddVehicleInfoActivity activity) {
        // The nav host's child fragments include dialog fragments, and the last one in the list is
        // treated as the one on top. Null means nothing is shown yet.
        java.util.List<Fragment> shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Lays the screen out, as a frame on the device does, and lets the main looper run. */
    private static void layout(AddVehicleInfoActivity activity) {
        // Both the activity's window and the latest dialog's window, when there is one, are laid
        // out at 1080 × 4000, so long forms and lists bind all their rows.
        for (View root : new View[] {activity.getWindow().getDecorView(), ShadowDialog.getLatestDialog() == null
                ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView()}) {
            if (root != null) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 4000);
            }
        }
        // Runs the work that the layout and earlier clicks posted to the main looper.
        SignedInBackend.idle();
    }

    /** Taps the row of the list that shows the text, once the list shows it. */
    private static void tap(AddVehicleInfoActivity activity, RecyclerView list, String text) {
        // The list is laid out again in each poll, since rows exist only after layout. The click
        // goes to the matching TextView itself.
        SignedInBackend.await(() -> {
            layout(activity);
            return withText(list, text);
        }).performClick();
        SignedInBackend.idle();
    }

    private Map<String, String> vehicle(String registration, String brand, String model) {
        // A LinkedHashMap keeps the fields in the order they are put in, and the keys are the
        // field names the back end's state uses.
        Map<String, String> vehicle = new LinkedHashMap<>();
        // Each vehicle gets a fresh id from the back end's state.
        vehicle.put("id", server.backend.state.newVehicleId());
        vehicle.put("RegistrationNumber", registration);
        vehicle.put("BrandId", brand);
        vehicle.put("ModelId", model);
        return vehicle;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text matches, or
     * null.
     */
    private static View withText(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
