/*
 * Hosts the cart screen: a single container into which the cart list, the store picker, the
 * empty-cart screen and the order-success screen are swapped by fragment replacement. Each screen
 * goes on the back stack under its own simple class name, and onBackPressed looks screens up by
 * those names. The activity also keeps a member profile that fragments read through
 * getMemberWithAddress, with the saved address and city from preferences laid over it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.cart.store.StoreFragment;

import unnamed.FragmentTransactions;
import unnamed.SharedPrefsHelper;

public class CartActivity extends ShellBaseActivity {

    /**
     * The same string that onCreate looks up, so a restored cart fragment is found and not added
     * twice.
     */
    public static final String CART_FRAGMENT_TAG = CartFragment.class.getSimpleName();

    /**
     * Built in onCreate or lazily in getMemberWithAddress, then handed to the cart fragment's view
     * model.
     */
    protected Member memberProfile;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    }

    /**
     * Replaces whatever is in the container and records the step under the tag, so back can undo
     * it; a null fragment is ignored.
     */
    public void showFragment(BaseFragment frag, String tag) {
        if (frag != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.cartContainer, frag, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    public void showCart() {
        FragmentTransactions.addFragment(
                getSupportFragmentManager(),
                CartFragment.newInstance(),
                R.id.cartContainer,
                CART_FRAGMENT_TAG
        );
    }

    /**
     * The empty-cart and success screens close the whole activity on back instead of returning to
     * a cart that is empty or already ordered.
     */
    @Override
    public void onBackPressed() {

        SuccessOrderFragment frag = (SuccessOrderFragment) getSupportFragmentManager().findFragmentByTag(SuccessOrderFragment.class.getSimpleName());
        EmptyCartDialogFragment fragment = (EmptyCartDialogFragment) getSupportFragmentManager().findFragmentByTag(EmptyCartDialogFragment.class.getSimpleName());

        if ((frag!=null && frag.isAdded()&& frag.isVisible())||(fragment!=null&&fragment.isAdded()&&fragment.isVisible())) {
            finish();
            return;
        }

        // The first cart fragment is itself a back stack entry, so a count of 1 means only the
        // cart is showing; popping it would leave an empty container, so the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        setupToolbar();

        // Reuse existing fragment in case recreation happens
        if (getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName()) == null) {
            showFragment(CartFragment.newInstance(), CART_FRAGMENT_TAG);
        }

        // Initialize memberProfile
        memberProfile = new Member();
        // The member comes from the application's country holder and is passed through copyObject,
        // so the activity works on the result of that call rather than on the holder's instance.
        Member member = ShellApplication.getInstance().getCountryHolder().getMember();
        memberProfile = memberProfile.copyObject(member);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow follows the same rules as the system back key; super is still
        // called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the store picker only when none is already in the fragment manager, so repeated taps
     * do not stack copies.
     */
    public void showStore() {
        if (getSupportFragmentManager().findFragmentByTag(StoreFragment.class.getSimpleName()) == null) {
            showFragment(StoreFragment.newInstance(), StoreFragment.class.getSimpleName());
        }
    }

    /**
     * The null check covers a call made before onCreate assigns the field, such as from a fragment
     * restored during super.onCreate.
     */
    public Member getMemberWithAddress() {
        if (memberProfile == null) {
            memberProfile = new Member();
            Member member = ShellApplication.getInstance().getCountryHolder().getMember();
            memberProfile = memberProfile.copyObject(member);
        }
        // Each non-empty stored value overwrites the profile's field; an empty or missing
        // preference leaves the member's own value in place.
        if (!TextUtils.isEmpty(SharedPrefsHelper.getStringPref("address"))) {
            memberProfile.setAddress(SharedPrefsHelper.getStringPref("address"));
        }
        if (!TextUtils.isEmpty(SharedPrefsHelper.getStringPref("city"))) {

            memberProfile.setCity(SharedPrefsHelper.getStringPref("city"));
        }
        return memberProfile;
    }

    public void hideActionBar() {
        getSupportActionBar().hide();
    }
}
