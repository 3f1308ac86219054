/*
 * Hosts LotteryFragment under a red-titled toolbar with back navigation. The device back button
 * and the toolbar up arrow share one rule: pop while more than one back-stack entry remains,
 * otherwise finish the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.lottery;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.FragmentTransactions;

public class LotteryActivity extends ShellBaseActivity {

  /**
   * The fragment's class name serves as the tag, both to find an existing instance and to register
   * a new one.
   */
  private static final String TAG = LotteryFragment.class.getSimpleName();
  private Toolbar toolbar;

  private void toolbarSetup() {
    toolbar = findViewById(R.id.toolbar);
    setUpAppToolbarWIthBackNavigation(toolbar);
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    setTitle(R.string.lotterySideMenu);
  }

  private void showLotteryFragment() {
    LotteryFragment lotteryFragment = null;
    // An instance the fragment manager already holds under this tag is reused rather than created
    // again.
    if (getSupportFragmentManager().findFragmentByTag(TAG) != null) {
      lotteryFragment = (LotteryFragment) getSupportFragmentManager().findFragmentByTag(TAG);
    }
    if (lotteryFragment == null) {
      lotteryFragment = LotteryFragment.newInstance();
    }
    FragmentTransactions.addFragmentToBackStack(
        getSupportFragmentManager(), lotteryFragment, R.id.dob_content_frame, TAG);
  }

  @Override
  public void onBackPressed() {
    // Overriding Device back button behaviour
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dob);
    toolbarSetup();
    // After a configuration change the fragment manager restores the fragment itself, so one is
    // added only on a fresh start.
    if (savedInstanceState == null) {
      showLotteryFragment();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow goes through the same back logic; super is still called and its result
    // returned.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
