/*
 * Shows MyProfileFragment inside the shared fragment-container layout with its toolbar hidden,
 * adding the fragment once under a fixed tag.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import android.os.Bundle;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;

public class EditProfileActivty extends ShellBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // This must follow setContentView, since before that findViewById returns null.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        // After recreation, such as rotation, the fragment manager restores the earlier fragment
        // under this tag, so this check prevents adding a second copy.
        if (getSupportFragmentManager()
                .findFragmentByTag("tag_edit_profile_fragment") == null) {
            MyProfileFragment fragment = MyProfileFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer,
                            fragment, "tag_edit_profile_fragment")
                    .commit();

        }

    }
}
