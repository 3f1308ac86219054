package com.cynovia.loyaltyapp.mauritius.modules.dob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails.DOBOffersDetailsFragment;
import com.cynovia.loyaltyapp.mauritius.modules.dob.videoplayback.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** News & offers (J4), an offer's details (J5) and its video (J7), against the back end's offers. */
@RunWith(RobolectricTestRunner.class)
public class DOBOffersScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    private DOBActivity activity;
    private RecyclerView list;

    private void openOffersNearPortLouis() {
        server.signInWithProfile("alice", "Passw0rd!");
        activity = SignedInBackend.fromDrawer(R.id.nav_dob, DOBActivity.class).get();
        list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
        // The device's fix, as the GPS gives it.
        Location portLouis = new Location("gps");
        portLouis.setLatitude(-20.16);
        portLouis.setLongitude(57.50);
        activity.getLastLocation(portLouis);
        SignedInBackend.idle();
    }

    /** The station list of the tapped offer's details screen, once shown. */
    private RecyclerView tapOffer(int position) {
        SignedInBackend.await(() -> list.getChildCount() > position ? true : null);
        list.getChildAt(position).performClick();
        return SignedInBackend.await(() -> {
            DOBOffersDetailsFragment details = (DOBOffersDetailsFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(DOBOffersDetailsFragment.class.getSimpleName());
            return details == null || details.getView() == null ? null
                    : SignedInBackend.find(details.getView(), RecyclerView.class, null);
        });
    }

    /** The intent that the picture of the offer with a video sends to start the player. */
    private Intent openOfferVideo() {
        openOffersNearPortLouis();
        tapOffer(1);
        activity.findViewById(R.id.iconView).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void currentOffersAreListed() {
        server.signInWithProfile("alice", "Passw0rd!");
        DOBActivity activity = SignedInBackend.fromDrawer(R.id.nav_dob, DOBActivity.class).get();
        RecyclerView list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
    }

    /** J5: a tapped offer opens its details with the stations near the device where it applies (Caudan and Curepipe). */
    @Test
    public void tappedOfferShowsItsStationsNearby() {
        openOffersNearPortLouis();
        RecyclerView stations = tapOffer(0);
        SignedInBackend.await(() -> stations.getAdapter() != null && stations.getAdapter().getItemCount() == 2 ? true : null);
    }

    /** J7: the picture of an offer with a video opens the player, which loads that video's stream from the back end. */
    @Test
    public void offerVideoPlaysItsStream() {
        Intent next = openOfferVideo();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup().get();
        Player exo = SignedInBackend.await(() -> ((PlayerView) player.findViewById(R.id.mPlayerView)).getPlayer());
        // Loaded: ready, or already played to its end (the clip is one second long and plays at once).
        SignedInBackend.await(() -> exo.getPlaybackState() == Player.STATE_READY || exo.getPlaybackState() == Player.STATE_ENDED ? true : null);
        assertEquals(server.backend.url() + "/videos/VID2", exo.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    /** Leaving the player before its stream is found loads nothing (the late result crashed on a fragment with no activity). */
    @Test
    public void leavingThePlayerBeforeItsStreamIsFoundLoadsNothing() {
        Intent next = openOfferVideo();
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, next).create();
        // Started and left in one turn of the main thread, so the stream is found only after.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(player.get());
        assertNull(((PlayerView) player.get().findViewById(R.id.mPlayerView)).getPlayer());
        player.stop().destroy();
        SignedInBackend.idle();
    }
}
