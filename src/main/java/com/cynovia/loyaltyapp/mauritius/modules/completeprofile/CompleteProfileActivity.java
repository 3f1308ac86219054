/*
 * Hosts the complete-profile flow in one frame layout that it hands out through ContainerProvider,
 * so the FrameNavigator built on this activity can place screens into it. The new loyalty status
 * reaches the controller through the launch intent, and only on first creation, when no saved
 * state exists.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.ContainerProvider;
import unnamed.FrameNavigator;
import unnamed.LinkUserFBController;

public class CompleteProfileActivity extends ShellBaseActivity implements ContainerProvider {

    private FrameLayout contentFrame;

    /**
     * Starts this screen with the status as an extra and then finishes the calling activity, so
     * that caller is not left behind it on the back stack.
     */
    public static void start(Activity activity, String newLoyaltyStatus) {
        Intent intent = new Intent(activity, CompleteProfileActivity.class);
        intent.putExtra("EXTRA_NEW_LOYALTY_STATUS", newLoyaltyStatus);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public FrameLayout getContainer() {
        return contentFrame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_content_frame);
        // Assigned before the controller is built, because the navigator receives this activity as
        // its ContainerProvider and getContainer returns null until this line has run.
        contentFrame = (FrameLayout) findViewById(R.id.frame_content);
        final LinkUserFBController controller =
                new LinkUserFBController(new FrameNavigator(this, this, getSupportFragmentManager()));

        if (savedInstanceState == null) {
            controller.setLoyaltyStatus(getIntent().getStringExtra("EXTRA_NEW_LOYALTY_STATUS"));
        }
    }
}
