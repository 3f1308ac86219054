/*
 * Tests the virtual card dialog as opened from home and from the profile, using the back end
 * inherited from CoreJobSupport. Each test edits or adds a back-end member, signs in, opens the
 * host screen and waits for the data it needs. registerOnTheCard then drives the dialog. It waits
 * for the fragment's tag, checks that both image views were given drawables, selects the second
 * entry of the member-type list and presses btnClose. Finally it waits until the back end records
 * the status Loyalty and home is started.
 */
package com.cynovia.loyaltyapp.mauritius.app.virtualcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localbackend.BackendState;
import unnamed.BaseFragmentBinding;
import unnamed.FragmentMyProfileBinding;

/**
 * The virtual card dialog for a member without a loyalty card (bob), as the home screen opens it: the
 * back end issues a card, the dialog shows its barcodes, and choosing a member type and saving registers
 * the member for loyalty and returns home.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualCardDialogFragmentTest extends CoreJobSupport {

    @Test
    public void memberWithoutCardGetsACardAndRegistersForLoyalty() throws Exception {
        // His profile is complete, so home keeps him (an incomplete one goes to complete it).
        backend.state.members.get("bob").birthday = "1985-06-20";
        // With the birthday and profession set, the profile counts as complete, so home does not
        // move on to another screen during the test.
        backend.state.members.get("bob").profession = "2";
        signIn("bob", "Secret#42");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // generateVirtualCard needs the member held by the country holder. That member arrives
        // asynchronously after home starts, so the test polls for it first.
        await(() -> ShellApplication.getInstance().getCountryHolder().getMember() != null);
        Member member = ShellApplication.getInstance().getCountryHolder().getMember();
        home.generateVirtualCard(false, member, member.getCustomStatus());
        registerOnTheCard(home, "bob");
        // The card number the app's member object now carries must equal the one the back end
        // stored while issuing the card.
        assertEquals(member.getCardNumber(), backend.state.members.get("bob").cardNumber);
    }

    /** From the profile's virtual card button (view only): after registering, the in-app review flow runs, then home opens. */
    @Test
    public void cardFromTheProfileGoesOnToHome() throws Exception {
        // The member is added with the status NonLoyalty. registerOnTheCard later waits for that
        // status to become Loyalty.
        backend.state.addMember("carol", "Secret#43", "57005566", "carol@example.com", "Carol", "Lee", "NonLoyalty");
        signIn("carol", "Secret#43");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        FragmentMyProfileBinding page = DataBindingUtil.getBinding(
                profile.getSupportFragmentManager().findFragmentByTag("tag_my_profile_fragment").getView());
        // Waiting for the last name to appear shows that the profile has loaded before joinLoyalty
        // is pressed.
        await(() -> page.nameValue.getText().toString().contains("Lee"));
        // One more second of looper time lets the page finish its remaining start-up posts before
        // the click.
        idle(1000);
        page.joinLoyalty.performClick();
        registerOnTheCard(profile, "carol");
    }

    /** The dialog shows the card's barcodes; choosing a member type and saving registers the member, and home opens. */
    private void registerOnTheCard(FragmentActivity host, String username) throws Exception {
        await(() -> host.getSupportFragmentManager().findFragmentByTag("VirtualCardDialogFragment") != null);
        idle(500);
        BaseFragmentBinding binding = DataBindingUtil.getBinding(
                host.getSupportFragmentManager().findFragmentByTag("VirtualCardDialogFragment").getView());
        // Each image view must hold a drawable, so both barcodes were rendered from the card the
        // back end issued.
        assertNotNull(binding.ohNoTitle.getDrawable());
        assertNotNull(binding.ohNoTitleText.getDrawable());

        // Waits until the list holds more than one entry, so that selecting index 1 is valid.
        await(() -> binding.fabOptions.getCount() > 1);
        binding.fabOptions.setSelection(1);
        idle(200);
        binding.btnClose.performClick();
        BackendState.Member member = backend.state.members.get(username);
        // The status is read from the back end's state and polled, because the save completes over
        // the network.
        await(() -> "Loyalty".equals(member.status));
        // peek leaves the intent queued, so the next assertion's getNextStartedActivity still
        // reads it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
