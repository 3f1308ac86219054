/*
 * Hosts the contact form. It inflates a layout that holds a toolbar and a fragment container,
 * turns on back navigation, and places one contact-us fragment in that container.
 */
package com.cynovia.loyaltyapp.mauritius.contactus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

public class ContactUsActivity extends ShellBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    Toolbar toolbar = findViewById(R.id.toolbar);

    setUpAppToolbarWIthBackNavigation(toolbar);

    // The tag lookup finds the fragment that the fragment manager restores when the activity is
    // recreated, so a second copy is not added on top of it.
    if (getSupportFragmentManager().findFragmentByTag("tag_contactus_fragment") == null) {
      ContactUsFragment contactUsFragment = ContactUsFragment.newInstance();

      getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.fragmentContainer, contactUsFragment,
                      "tag_contactus_fragment")
              .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow reports the home id, and it is handled as a back press so it behaves
    // like the system back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
