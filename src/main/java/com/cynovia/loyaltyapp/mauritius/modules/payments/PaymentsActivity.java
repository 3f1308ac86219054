/*
 * Hosts the payments flow. It gives a FrameNavigator this activity's content frame as the
 * container, through ContainerProvider, and its fragment manager. Then it starts the
 * LinkUserFBController flow on a fresh launch. Fragments of the flow reach the same controller
 * through getPaymentsFlow.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.ContainerProvider;
import unnamed.FrameNavigator;
import unnamed.LinkUserFBController;

public class PaymentsActivity extends ShellBaseActivity implements ContainerProvider {

    private FrameLayout contentFrame;
    private LinkUserFBController paymentsFlow;

    @Override
    public FrameLayout getContainer() {
        return contentFrame;
    }

    @Override
    public void onBackPressed() {
        // Back always leaves the whole flow, whatever screen of it is showing.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payments);
        contentFrame = findViewById(R.id.content_frame);

        LinkUserFBController paymentsFlow = getPaymentsFlow();
        // On recreation the fragment manager restores the shown screen, so the flow is started
        // only the first time.
        if (savedInstanceState == null)
            paymentsFlow.start();

    }


    /**
     * Created lazily on first use and then reused, so onCreate and any fragment calling this share
     * one controller per activity instance.
     */
    public LinkUserFBController getPaymentsFlow() {
        if (paymentsFlow == null) {
            paymentsFlow = new LinkUserFBController(new FrameNavigator(this, this, getSupportFragmentManager()));
        }
        return paymentsFlow;
    }

}
