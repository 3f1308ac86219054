/*
 * Hosts the confirm-user screen inside one content frame. start() launches it with a status
 * string, and onCreate inflates the frame. On a fresh launch only, onCreate asks
 * LinkUserFBController to open the confirm screen with that string, through a FrameNavigator that
 * uses this activity as its container provider.
 */
package com.cynovia.loyaltyapp.mauritius.modules.confirmuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.ContainerProvider;
import unnamed.FrameNavigator;
import unnamed.LinkUserFBController;

public class ConfirmNVUserActivity extends ShellBaseActivity implements ContainerProvider {
    private FrameLayout contentFrame;


    public static void start(Activity activity, final String newStatus){
        Intent intent = new Intent(activity, ConfirmNVUserActivity.class);
        intent.putExtra("EXTRA_NEW_LOYALTY_STATUS", newStatus);
        activity.startActivity(intent);
        // Finishing the caller removes it from the back stack, so leaving this screen does not
        // return to it.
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
        contentFrame = findViewById(R.id.frame_content);

        LinkUserFBController linkUserFBController = new LinkUserFBController(new FrameNavigator(this, this, getSupportFragmentManager()));
        // On recreation the fragment manager restores existing fragments itself, so the confirm
        // screen is opened only on a first launch.
        if(savedInstanceState==null) {
            linkUserFBController.openConfirmUser(getIntent().getStringExtra("EXTRA_NEW_LOYALTY_STATUS"));
        }
    }
}
