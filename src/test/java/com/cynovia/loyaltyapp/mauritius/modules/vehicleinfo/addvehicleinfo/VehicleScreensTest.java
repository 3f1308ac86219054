package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.squareup.picasso.PicassoProvider;

import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import localbackend.BackendState;

/**
 * The vehicle screens' host (V1) opens on the member's vehicles (V2): with two vehicles stored, one
 * without an image or oil change, both registration numbers are listed; a member's only vehicle
 * opens on its details (V3), where Remove, once confirmed, deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void theMembersVehiclesAreListed() throws Exception {
        BackendState.Member alice = server.backend.state.members.get("alice");
        alice.vehicles.add(vehicle("1234 AB 05", "1", "11"));
        alice.vehicles.add(vehicle("88 ZZ 19", "2", "21"));
        alice.vehicles.get(1).put("LOilChange", "2024-03-01T00:00:00.000Z");
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        Member member = new Member();
        member.setSub(alice.sub);
        app.getCountryHolder().setMember(member);

        // Robolectric installs no content provider; a device installs Picasso's from the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cynovia.loyaltyapp.mauritius.com.squareup.picasso");
        AddVehicleInfoActivity activity = Robolectric.buildActivity(AddVehicleInfoActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 250 && withText(screen, "88 ZZ 19") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            Thread.sleep(20);
        }
        assertNotNull(withText(screen, "1234 AB 05"));
        assertNotNull(withText(screen, "88 ZZ 19"));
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
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cynovia.loyaltyapp.mauritius.com.squareup.picasso");
        AddVehicleInfoActivity activity = Robolectric.buildActivity(AddVehicleInfoActivity.class).setup().get();
        for (int i = 0; i < 250 && activity.findViewById(R.id.btn_remove) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        activity.findViewById(R.id.btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        for (int i = 0; i < 250 && !alice.vehicles.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(alice.vehicles.isEmpty());
    }

    private Map<String, String> vehicle(String registration, String brand, String model) {
        Map<String, String> vehicle = new LinkedHashMap<>();
        vehicle.put("id", server.backend.state.newVehicleId());
        vehicle.put("RegistrationNumber", registration);
        vehicle.put("BrandId", brand);
        vehicle.put("ModelId", model);
        return vehicle;
    }

    private static View withText(View view, String text) {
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
