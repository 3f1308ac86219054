/*
 * Hosts the account-linking flow in a single content frame. start() packs the loyalty status,
 * profile id and username into intent extras, and onCreate reads them back and passes them to a
 * LinkUserFBController that navigates through a FrameNavigator. The activity hands itself to the
 * navigator as its ContainerProvider, so getContainer supplies the frame_content view.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.ContainerProvider;
import unnamed.FrameNavigator;
import unnamed.LinkUserFBController;

public class LinkUserFBActivity extends ShellBaseActivity implements ContainerProvider {

    private static final String EXTRA_NEW_LOYALTY_STATUS = "EXTRA_NEW_LOYALTY_STATUS";
    private static final String EXTRA_FB_PROFILE_ID = "EXTRA_FB_PROFILE_ID";
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    private FrameLayout contentFrame;

    /**
     * Finishes the calling activity right after launching, so Back from this screen cannot return
     * to it.
     */
    public static void start(Activity activity, String newLoyaltyStatus, String fbProfileId, String username) {
        Intent intent = new Intent(activity, LinkUserFBActivity.class);
        intent.putExtra(EXTRA_NEW_LOYALTY_STATUS, newLoyaltyStatus);
        intent.putExtra(EXTRA_FB_PROFILE_ID, fbProfileId);
        intent.putExtra(EXTRA_USERNAME, username);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_content_frame);
        contentFrame = findViewById(R.id.frame_content);
        LinkUserFBController controller = new LinkUserFBController(new FrameNavigator(this, this, getSupportFragmentManager()));
        // Only a fresh launch starts the controller; when the activity is recreated with saved
        // state, this start is skipped.
        if (savedInstanceState == null)
            controller.start(getIntent().getStringExtra(EXTRA_NEW_LOYALTY_STATUS),
                    getIntent().getStringExtra(EXTRA_FB_PROFILE_ID),
                    getIntent().getStringExtra(EXTRA_USERNAME));
    }

    @Override
    public FrameLayout getContainer() {
        return contentFrame;
    }
}
