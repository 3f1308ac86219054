/*
 * Drives LoginFormController's username and password LiveData directly and checks isValid against
 * the error resource each field holds. The username is checked first, then the password, and once
 * both are filled the password error becomes empty_string.
 */
package com.cynovia.loyaltyapp.mauritius.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cynovia.loyaltyapp.mauritius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LoginValidationRules;

/**
 * The login form lets a sign-in through only with a username and a password, and names the
 * first field that is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFormControllerTest {

    @Test
    public void signInNeedsUsernameThenPassword() {
        LoginFormController form = new LoginFormController(new LoginValidationRules());

        // With nothing entered, the username is the field reported.
        assertFalse(form.isValid());
        assertEquals(R.string.missing_username, (int) form.getUsernameError().getValue());

        form.getUsernameLive().setValue("member1");
        // An empty string counts as a missing password.
        form.getPasswordLive().setValue("");
        assertFalse(form.isValid());
        assertEquals(R.string.missing_password, (int) form.getPasswordError().getValue());

        form.getPasswordLive().setValue("Secret123");
        assertTrue(form.isValid());
        assertEquals(R.string.empty_string, (int) form.getPasswordError().getValue());
    }
}
