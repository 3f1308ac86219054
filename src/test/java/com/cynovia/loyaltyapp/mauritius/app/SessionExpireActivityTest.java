/*
 * Tests the session-expired screen using the back end and helpers inherited from CoreJobSupport.
 * The first test signs in, opens home and drains its start-up screens. It then lets the access
 * token run out and empties the back end's token store, so the drawer's order history ends on the
 * expired screen. The second test expires only the current access token four times and expects the
 * order list to load each time. The third builds the screen directly, as if login had opened it,
 * through expiredFrom. expiredFrom passes the caller's class name in the EXTRA_ACTIVITY extra and
 * presses the screen's button.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.SharedPrefsHelper;

/**
 * The session-expired screen: reached from the home drawer's order history when the back end refuses a
 * call for a session it no longer holds; its button logs the member out and opens login, or, when login itself asked for it,
 * hands back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpireActivityTest extends CoreJobSupport {

    private static Activity expiredFrom(Class<? extends Activity> caller) {
        // The caller is named by its class name as a string. As the tests show, the button's
        // behaviour depends on which caller is named here.
        Intent intent = new Intent().putExtra("EXTRA_ACTIVITY", caller.getName());
        Activity screen = Robolectric.buildActivity(SessionExpireActivity.class, intent).setup().get();
        screen.findViewById(R.id.button).performClick();
        return screen;
    }

    @Test
    public void callRefusedForASessionTheBackendNoLongerHoldsLeadsFromTheDrawersOrdersToTheScreenWhoseButtonLogsOut() throws Exception {
        signIn("alice", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(2000);
        // getNextStartedActivity removes each queued intent. Draining them here means the later
        // follow sees only the intent fired by the drawer item.
        while (shadowOf(home).getNextStartedActivity() != null) {
            idle(50);
        }
        // Her access token has run out and the back end holds none of her tokens (signed out everywhere).
        accessTokenRunsOut();
        // Emptying every back-end token means the refresh is refused too. The second test differs:
        // it removes only the current access token.
        backend.state.tokens.clear();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_orders));
        // There are two hops here. Home opens the order history, and that screen opens the expired
        // screen once its call is refused.
        Activity screen = follow(follow(home));
        assertEquals(SessionExpireActivity.class, screen.getClass());
        screen.findViewById(R.id.button).performClick();
        assertFalse(AppUtils.isUserLoggedIn());
        // Logging out both clears the signed-in state and sets the pref_user_logged_out flag. Both
        // are checked before the next screen is confirmed to be login.
        assertTrue(SharedPrefsHelper.getBooleanPref("pref_user_logged_out", screen));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** An access token that runs out again and again is refreshed each time, so the drawer's orders keep opening. */
    @Test
    public void accessTokenRunningOutAgainAndAgainIsRefreshedEachTime() throws Exception {
        // One stored order means every successful load shows exactly one row, which is the count
        // the loop waits for.
        backend.state.find("alice").orders.add(new String[]{"5000", "2024-01-20", "09:00:00", "120", "2", "1"});
        signIn("alice", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(2000);
        while (shadowOf(home).getNextStartedActivity() != null) {
            idle(50);
        }
        for (int i = 0; i < 4; i++) {
            // Only the token the app currently holds is removed from the back end. The app's
            // refresh can still succeed, so each round should recover.
            backend.state.tokens.remove(ShellApplication.getInstance().getStateHolder().getAccessToken());
            accessTokenRunsOut();
            home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_orders));
            RecyclerView list = SignedInBackend.find(follow(home).getWindow().getDecorView(), RecyclerView.class, null);
            // The list bound with its single order shows that the refresh and the retried call
            // both succeeded in this round.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void openedByLoginItHandsBackToLogin() throws Exception {
        signIn("alice", "Passw0rd!");
        Activity screen = expiredFrom(LoginActivity.class);
        assertFalse(AppUtils.isUserLoggedIn());
        // With LoginActivity as the caller, the screen finishes with RESULT_OK instead of starting
        // login. The member is still signed out.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
