/*
 * Shows a feedback survey page inside a WebViewFragment with its own toolbar and close menu.
 * onCreate takes the survey URL from the launching intent when present and cancels the
 * notification that carried it. Otherwise loadFeedbackPage falls back to a URL chosen by the
 * current country code. The page fragment is placed on the back stack, and back handling uses the
 * stack depth to decide between popping and finishing.
 */
package com.cynovia.loyaltyapp.mauritius.modules.voc;

import android.app.NotificationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.FeedbackUrlKeeper;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.WebViewFragment;
import timber.log.Timber;


public class FeedbackActivity extends ShellBaseActivity {
    private String surveyUrl = "";

    private void toolbarSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setUpAppToolbarWIthoutBackNavigation(toolbar);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    }

    private void loadFeedbackPage() {
        String countryCode = ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getCountryCode();
        // An intent-supplied URL wins; the country-based URL is looked up only when none was given
        // or it was empty.
        if (TextUtils.isEmpty(surveyUrl)) {
            FeedbackUrlKeeper feedbackUrlKeeper = FeedbackUrlKeeper.forCountry(countryCode);
            surveyUrl = feedbackUrlKeeper.getUrl();
        }

        showFragment(WebViewFragment.newInstance(surveyUrl, getString(R.string.send_feedback)),
                WebViewFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Because showFragment adds even the first page to the back stack, a count of 1 means only
        // the survey is showing. Popping it would leave an empty frame, so the activity finishes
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
        setContentView(R.layout.activity_feedback);

        toolbarSetup();

        if (getIntent() != null && getIntent().hasExtra("voc_survey_url")) {
            surveyUrl = getIntent().getStringExtra("voc_survey_url");

            Timber.d("url: %s", surveyUrl);
            // The default of -1 and the check below mean only positive notification ids are
            // cancelled.
            int vocNotificationId = getIntent().getIntExtra("voc_notification_id", -1);
            if (vocNotificationId > 0) {
                // Any exception from the notification service is swallowed, so failing to cancel
                // never stops the page from loading.
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(vocNotificationId);
                } catch (Exception e) {
                }
            }
        }

        // On recreation the fragment manager restores the existing fragment, so the page is loaded
        // only on a fresh start to avoid stacking a second copy.
        if (savedInstanceState == null) {
            loadFeedbackPage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_feedback, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_close:
                finish();
                break;
        }
        // The superclass is still called after either case, whatever this switch did.
        return super.onOptionsItemSelected(item);
    }

    public void showFragment(BaseFragment f, String tag) {
        if (f != null) {
            // Each call replaces the frame's content and records it under the same tag.
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of the transaction possibly being lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.feedback_content_frame, f, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

}
