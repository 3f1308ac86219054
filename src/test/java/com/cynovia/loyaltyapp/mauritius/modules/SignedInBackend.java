/*
 * Extends LocalBackendRule. Its before also selects the "MU" country settings and empties the
 * app's Room database on a worker thread. signIn and signInWithProfile go through the app's
 * account manager and ProfileRepository. They observe each LiveData forever so it stays active,
 * then block in await until a final state arrives. await, idle and dialogText poll the main looper
 * with short real sleeps, so replies arriving on network threads get processed. fromDrawer and
 * find help tests reach a screen and a view.
 */
package com.cynovia.loyaltyapp.mauritius.modules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.google.android.material.navigation.NavigationView;


import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Supplier;

import unnamed.CountryData;
import unnamed.ProfileRepository;

/** Test rule: the local back end on 127.0.0.1, Mauritius chosen, Picasso's provider installed; {@link #signIn} signs in through the app. */
public class SignedInBackend extends LocalBackendRule {
    @Override
    protected void before() throws Exception {
        super.before();
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        // The database instance is static and outlives earlier tests: start, as a fresh install does, with it empty.
        Thread clear = new Thread(ShellDatabase.getInstance(ShellApplication.getInstance())::clearAllTables);
        // Room rejects clearAllTables on the main thread, so it runs on its own thread. join makes
        // the test start only once the tables are empty.
        clear.start();
        clear.join();
    }

    public void signIn(String user, String password) {
        LiveData<Resource<?>> result = (LiveData) ShellApplication.getInstance().getAccountManager().signIn(user, password);
        // An observer keeps the LiveData active so its value is produced. The empty lambda ignores
        // the updates themselves.
        result.observeForever(r -> { });
        assertEquals(Status.SUCCESS, await(() -> {
            Resource<?> r = result.getValue();
            // Null while there is no value or the status is LOADING keeps await polling. The first
            // other state ends the wait and must be SUCCESS, otherwise the assertion reports the
            // status.
            return r == null || r.status == Status.LOADING ? null : r;
        }).status);
    }

    /** Signs in and loads the member's profile as the app does (ProfileRepository), which keeps it in UserSession. */
    public Member signInWithProfile(String user, String password) {
        signIn(user, password);
        LiveData<Event<Resource<CountryData>>> profile = new ProfileRepository(ShellApplication.getInstance()).getProfile();
        profile.observeForever(e -> { });
        return await(() -> {
            Event<Resource<CountryData>> e = profile.getValue();
            // Only a SUCCESS event ends the wait. An error event keeps polling until await times
            // out.
            return e == null || e.getContent().status != Status.SUCCESS ? null : e.getContent().data.getMember();
        });
    }

    /** Opens home, as the sign-in does, and the screen its drawer item starts. */
    public static <A extends Activity> ActivityController<A> fromDrawer(int item, Class<A> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(item));
        // The intent is read right after the selection, with no idling in between. The drawer item
        // must therefore start the screen inside onNavigationItemSelected itself.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the drawer's own intent so its extras arrive. The controller is
        // returned already set up, so tests can drive the lifecycle further.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The first view of the type, or whose text is the given one, under root (null when none). */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        // With text null, any view of the type matches. Otherwise only a TextView of that type
        // whose text equals the given one matches. The search is depth-first, and the first hit
        // wins.
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper and the back end's replies run for a moment. */
    public static void idle() {
        // 20 rounds of 20 ms give 400 ms of looper time. The real sleeps, about 200 ms in all, let
        // other threads post their replies.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest message dialog (BaseActivity's, message in R.id.title), once one is shown. */
    public static String dialogText() {
        return await(() -> {
            // getLatestDialog gives the most recently created dialog, or null before any. A dialog
            // without the title view also keeps the wait going.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(com.cynovia.loyaltyapp.mauritius.R.id.title);
            return text == null ? null : text.getText().toString();
        });
    }

    /** Idles the main looper until the supplier gives a value. */
    public static <T> T await(Supplier<T> value) {
        // 1000 rounds allow up to 20 s of looper time and at least 10 s of real sleep before
        // "timed out". A null from the supplier means not ready yet, and any other value ends the
        // wait.
        for (int i = 0; i < 1000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.get();
            if (v != null) {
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
}
