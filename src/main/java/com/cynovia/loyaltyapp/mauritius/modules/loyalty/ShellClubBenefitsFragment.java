/*
 * Shows the club benefits page, where tapping the title opens CompleteLoyaltyDetailsActivity with
 * no extras and a second tap within one second is ignored. Both the toolbar title and the intent
 * cast the host to LoyaltyScreenActivity, so it must be shown there.
 */
package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails.CompleteLoyaltyDetailsActivity;

import unnamed.AppUtils;
import unnamed.FragmentShellClubBenefitBinding;

public class ShellClubBenefitsFragment extends BaseFragment {

  private FragmentShellClubBenefitBinding binding;

  private long lastClickTime = 0L;

  private void onBenefitClicked(View view) {
    openBenefitDetails();
  }

  public void openBenefitDetails() {
    // A tap at 3000 ms blocks further taps until 4000 ms. Unlike LoyaltyFragment's
    // openLoyaltyDetails, no status or request body is sent.
    if (AppUtils.getElapsedRealtime() - lastClickTime < 1000) {
      return;
    }
    lastClickTime = AppUtils.getElapsedRealtime();
    LoyaltyScreenActivity activity = (LoyaltyScreenActivity) getActivity();
    Intent intent = new Intent(activity, CompleteLoyaltyDetailsActivity.class);
    startActivity(intent);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // When the fragment is detached, neither the title nor the click listener is set.
    if (getActivity() == null) {
      return;
    }

    ((LoyaltyScreenActivity) getActivity()).setToolbarTitle(R.string.shell_club_benefits);
    binding.benefitTitle.setOnClickListener(this::onBenefitClicked);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentShellClubBenefitBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
