/*
 * Supplies the registration pages to RegisterActivity's ViewPager, handing the same profile and
 * phone number to the pages that need them. Position 1 gets the second screen with the profile
 * only; every other position gets the first screen with both values.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen.AccountCreationFirstFragment;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.AccountCreationSecondFragment;

import unnamed.FbProfile;

class RegisterPagerAdapter extends FragmentStatePagerAdapter {
    private final FbProfile fbProfile;
    private final String phoneNumber;

    public RegisterPagerAdapter(FragmentManager fm, FbProfile fbProfile, String phoneNumber) {
        super(fm);

        this.fbProfile = fbProfile;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int getCount() {
        // This fixed count also sets how many progress dots RegisterActivity draws.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
            // default shares the case 0 branch, so any unexpected position falls back to the first
            // screen rather than leaving fragment unassigned.
            default:
                fragment = AccountCreationFirstFragment.newInstance(fbProfile, phoneNumber);
                break;
            case 1:
            // Position 2 also maps to the second screen.
            case 2:
                fragment = AccountCreationSecondFragment.newInstance(fbProfile);
                break;
        }

        return fragment;
    }
}
