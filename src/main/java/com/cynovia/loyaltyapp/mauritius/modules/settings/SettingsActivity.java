/*
 * Hosts the settings screens in one container. onCreate inflates the layout and adds
 * SettingsFragment, and addFragment swaps each later screen into fragmentContainer, pushing it
 * onto the back stack under its tag. Back navigation pops that stack while it holds more than one
 * entry. After that it either finishes or, when app counts no other activity, restarts
 * HomeActivity in a fresh task. Activity results are passed on to the listed fragments.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent.MarketingConsentFragment;
import timber.log.Timber;


public class SettingsActivity extends ShellBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    addSettingsFragment();
  }

  private void addSettingsFragment() {
    // The tag check stops a recreated activity, whose fragment manager restores the fragment
    // itself, from adding a second SettingsFragment on top.
    if (getSupportFragmentManager().findFragmentByTag("tag_add_settings_fragment") == null) {
      addFragment(SettingsFragment.newInstance(), "tag_add_settings_fragment");
    }
  }

  @Override
  public void onActivityResult(int reqCode, int resultCode, Intent data) {
    super.onActivityResult(reqCode, resultCode, data);
    // Each fragment the manager currently lists receives the same request code, result code and
    // data.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onActivityResult(reqCode, resultCode, data);
      Timber.d("ON RESULT CALLED");
    }
  }

  @Override public void onBackPressed() {
    // The settings list is itself a back stack entry, so a count of 1 means only it is shown;
    // popping it would leave the container empty.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1)
      getSupportFragmentManager().popBackStack();
    else if (app.getActivityCount() > 1) {
      // More than one activity counted by app means there is a screen behind this one to return
      // to.
      finish();
    } else {
      // Nothing left behind this screen: restart at the home screen
      Intent intent=new Intent(SettingsActivity.this,HomeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The toolbar Up button takes the same path as the system back key, and the call then still
    // falls through to the superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public void addFragment(BaseFragment baseFragment, String tagName) {
    if (baseFragment != null) {
      // replace takes out whatever fragment is in the container, and addToBackStack lets
      // onBackPressed bring it back. A null fragment is ignored.
      getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, baseFragment, tagName).addToBackStack(tagName).commit();
    }
  }

  public void addMarketingConsentFragment() {
    if (getSupportFragmentManager().findFragmentByTag("tag_add_push_notification_fragments") == null) {
      addFragment(MarketingConsentFragment.newInstance(), "tag_add_push_notification_fragments");
    }
  }

}
