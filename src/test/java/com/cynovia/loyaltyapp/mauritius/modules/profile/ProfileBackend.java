package com.cynovia.loyaltyapp.mauritius.modules.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

/** Test rule for the profile area: the local back end on 127.0.0.1, Mauritius chosen, sign-in through the app. */
public class ProfileBackend extends LocalBackendRule {
    @Override
    protected void before() throws Exception {
        super.before();
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
    }

    @Override
    protected void after() {
        // Lets calls still on their way answer while the app is up, so that none lands in the next test.
        settle();
        super.after();
    }

    public void signIn(String user, String password) {
        LiveData<Resource<?>> result = (LiveData) ShellApplication.getInstance().getAccountManager().signIn(user, password);
        result.observeForever(r -> { });
        assertEquals(Status.SUCCESS, await(() -> {
            Resource<?> r = result.getValue();
            return r == null || r.status == Status.LOADING ? null : r;
        }).status);
    }

    /** Stores the back end's static data as the sign-in does (LoginViewModel's onUserLogin), waiting until it is stored. */
    public static void storeStaticData() throws InterruptedException {
        Thread sync = new Thread(ShellApplication.getInstance().getOfferDetailsRepo()::syncStaticData);
        sync.start();
        sync.join();
    }

    /** Opens home, as the sign-in does, and the drawer item's screen (the intent home starts). */
    public static <A extends Activity> ActivityController<A> fromDrawer(int item, Class<A> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(item));
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Lets a second pass on the clock, as the app's buttons drop taps within a second of its start. */
    public static void pastDebounce() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Half a second of real time on the main looper, for the answers of calls already made. */
    private static void settle() {
        for (int i = 0; i < 25; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until the supplier gives a value (or true). */
    public static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The dialog on screen showing the text, once one does. */
    public static Dialog awaitDialog(String text) {
        return await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null ? d : null;
        });
    }

    /** The view showing exactly this text under root, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
