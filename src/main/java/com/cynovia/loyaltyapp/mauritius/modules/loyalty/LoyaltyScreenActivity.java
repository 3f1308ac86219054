/*
 * Container activity for the loyalty screens. It picks ShellClubBenefitsFragment or
 * LoyaltyFragment from the launching intent and shows it in R.id.fragmentContainer. It also asks
 * for the notification permission on every creation. Back navigation, from the device or the
 * toolbar up arrow, pops fragments until one entry is left and then finishes.
 */
package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;

import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class LoyaltyScreenActivity extends ShellBaseActivity {

  Toolbar toolbar;

  /**
   * Registered in a field initializer, which runs before the activity starts, as
   * registerForActivityResult requires; the callback only logs the answer.
   */
  private ActivityResultLauncher<String> permissionLauncher =
      registerForActivityResult(new ActivityResultContracts.RequestPermission(),
          (isGranted) -> {
            onPermissionResult(isGranted);
          });

  private void requestNotificationPermission() {
    int permissionStatus =
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);

    if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
      Log.e("Notification", "onCreate: PERMISSION GRANTED");
    } else {
      // The system dialog is launched only when the permission is not yet granted, and its answer
      // arrives in onPermissionResult.
      permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
  }

  private static void onPermissionResult(Boolean isGranted) {
    if (isGranted) {
      Log.e("Notification", "requestPermissionLauncher: PERMISSION GRANTED");
    } else {
      Log.e("Notification", "requestPermissionLauncher: PERMISSION NOT GRANTED Explain to the user");
    }
  }

  public void showFragment(BaseFragment fragment, String tag) {
    if (fragment != null) {
      // replace swaps out the current fragment, and the tag doubles as the back-stack name; a null
      // fragment does nothing.
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragmentContainer, fragment, tag)
          .addToBackStack(tag)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    String from = "";
    if (getIntent().hasExtra("EXTRA_KEY_FROM")) {
      from = getIntent().getStringExtra("EXTRA_KEY_FROM");
    }
    // The up arrow is hidden only when the launcher passed "SplashActivity", in any case, as
    // EXTRA_KEY_FROM. A missing extra leaves from empty, so the arrow shows.
    setDisplayHomeAsUpEnabled(toolbar, !from.equalsIgnoreCase("SplashActivity"));
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    boolean isShellClubBenefit = getIntent().getBooleanExtra("EXTRA_KEY_IS_SHELL_CLUB_BENEFIT", false);
    // On recreation the fragment manager restores the shown fragment, so a new one is added only
    // on a fresh start. In the LoyaltyFragment branch the flag passed is always false.
    if (savedInstanceState == null) {
      showFragment(
          isShellClubBenefit ? new ShellClubBenefitsFragment() : LoyaltyFragment.newInstance(isShellClubBenefit),
          "tag_loyalty_fragment");
    }

    requestNotificationPermission();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
