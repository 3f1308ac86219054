/*
 * Hosts a VideoFragment for the id passed in the launching intent under "VideoId". The fragment is
 * added only on a fresh start, because after recreation the fragment manager restores it. Back
 * pops the fragment back stack while it holds more than one entry, and otherwise closes the
 * activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.videoplayback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.FragmentTransactions;

public class VideoPlayerActivity extends ShellBaseActivity {
    private static final String FRAGMENT_TAG = VideoFragment.class.getSimpleName();
    private void showVideoFragment(String id) {
        VideoFragment fragment = VideoFragment.newInstance(id);
        FragmentTransactions.addFragmentToBackStack(getSupportFragmentManager(), fragment, R.id.videoContainer, FRAGMENT_TAG);
    }

    @Override
    public void onBackPressed() {
        // With a single entry, popping would leave the container empty, so the activity finishes
        // instead.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // savedInstanceState is null only on first creation, which keeps a second fragment from
        // being stacked after rotation.
        if(savedInstanceState == null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("VideoId"))) {
            showVideoFragment(getIntent().getStringExtra("VideoId"));
        }
    }
}
