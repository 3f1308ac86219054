package com.cynovia.loyaltyapp.mauritius.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.SharedPrefsHelper;

/**
 * The session-expired screen: its button logs the member out and opens login, or, when login itself
 * asked for it, hands back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpireActivityTest extends CoreJobSupport {

    private static Activity expiredFrom(Class<? extends Activity> caller) {
        Intent intent = new Intent().putExtra("EXTRA_ACTIVITY", caller.getName());
        Activity screen = Robolectric.buildActivity(SessionExpireActivity.class, intent).setup().get();
        screen.findViewById(R.id.button).performClick();
        return screen;
    }

    @Test
    public void buttonLogsOutAndOpensLogin() throws Exception {
        signIn("alice", "Passw0rd!");
        Activity screen = expiredFrom(HomeActivity.class);
        assertFalse(AppUtils.isUserLoggedIn());
        assertTrue(SharedPrefsHelper.getBooleanPref("pref_user_logged_out", screen));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedByLoginItHandsBackToLogin() throws Exception {
        signIn("alice", "Passw0rd!");
        Activity screen = expiredFrom(LoginActivity.class);
        assertFalse(AppUtils.isUserLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
