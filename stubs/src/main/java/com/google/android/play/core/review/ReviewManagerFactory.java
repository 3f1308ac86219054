package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

/**
 * Stand-in (stubs/) for Play Core's ReviewManagerFactory, the one place the app gets its review manager
 * (CompleteLoyaltyDetailsFragment, VirtualCardDialogFragment, SuccessOrderFragment). The real factory's
 * manager asks the Play Store app, which is not here, so its review flow never completes; this one hands
 * out Play Core's own FakeReviewManager (com.google.android.play:core), whose flow completes as after a
 * review the user finished. Compiled over the served class of the same name.
 */
public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
