/*
 * Base activity that gives its subclasses shared modal popups, toolbar setup, locale handling and
 * a network banner. Every popup helper goes through the single popupDialog field. Each helper
 * returns early while isSessionDialogShowing is true, dismisses whatever popup is still open,
 * builds a non-cancelable AlertDialog and stores it back, so at most one of these popups is open
 * at a time. The locale comes from the country configuration held by the ShellApplication. It is
 * read in attachBaseContext, and again in applyOverrideConfiguration on older releases. onStart
 * links the application's network status to a view with id networkBanner and to the listener
 * registered through addNetworkListener.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.h;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppUtils;
import unnamed.ConfirmDialogListener;
import unnamed.DatePickerCallback;
import unnamed.DialogCallback;
import unnamed.NetworkChangeListener;

public class BaseActivity extends AppCompatActivity {

    protected boolean isDialogShowing;
    /**
     * Only read here: while true, every popup helper returns before touching popupDialog, so none
     * of them shows anything or dismisses the popup already open.
     */
    protected boolean isSessionDialogShowing;

    /**
     * Assigned in attachBaseContext, so getLocale and every later lifecycle method can use it.
     */
    protected ShellApplication app;
    /**
     * The one popup this activity owns; each helper dismisses it before replacing it, and the
     * button lambdas read this field when tapped, not when they were built.
     */
    private AlertDialog popupDialog;
    /**
     * Told of connectivity changes by onStart's observer, but only when the layout has a
     * networkBanner view; null means nobody is told.
     */
    protected NetworkChangeListener networkChangeListener;
    /**
     * Last status accepted by onStart's observer; events equal to it are dropped, so the banner
     * and listener react only to changes.
     */
    boolean previousNetworkState;


    @Override
    public AppCompatDelegate getDelegate() {
        return new h(super.getDelegate());
    }

    /**
     * Installs the toolbar as the action bar with the custom back arrow; a null toolbar leaves the
     * action bar untouched, and the other variant below does the same with the home button hidden.
     */
    public void setUpAppToolbarWIthBackNavigation(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setDisplayHomeAsUpEnabled(toolbar, true);
        }
    }

    public void setUpAppToolbarWIthoutBackNavigation(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setDisplayHomeAsUpEnabled(toolbar, false);
        }
    }

    /**
     * The toolbar argument is only null-checked; all changes go to the support action bar, so
     * nothing happens unless setSupportActionBar has already run.
     */
    public void setDisplayHomeAsUpEnabled(Toolbar toolbar, boolean enable) {
        if (toolbar != null && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
            getSupportActionBar().setDisplayShowHomeEnabled(enable);
            if (enable) {
                // The arrow drawable is set only when enabling; disabling hides the home button
                // without resetting the indicator.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left_toolbar);
            }
        }
    }

    public void showMessageWithOKbutton(String text, final DialogCallback callback) {

        // An empty or null text returns before the old popup is dismissed, so whatever is on
        // screen stays open.
        if (TextUtils.isEmpty(text)) return;

        if (isSessionDialogShowing)
            return;

        // Dismissing first keeps a single popup on screen before the field is pointed at the new
        // one.
        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_ok_button, null);
        builder.setView(layout);
        // Back presses and outside taps can't close it, so the OK button is the only way out and
        // the only place the callback runs.
        builder.setCancelable(false);

        TextView desc = layout.findViewById(R.id.title);
        desc.setText(text);
        popupDialog = builder.create();

        // Dismisses before calling back, so the callback may open another popup straight away.
        layout.findViewById(R.id.ok_button).setOnClickListener(view -> {
            popupDialog.dismiss();
            if (callback != null)
                callback.onClick();
        });
        popupDialog.show();
    }

    /**
     * Opens a date picker dialog starting at date, or at today when date is null; a null or empty
     * titleText falls back to the dob string.
     */
    public void showDatePicker(String titleText, Date date, final DatePickerCallback callback) {
        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_date_picker, null);
        builder.setView(layout);
        builder.setCancelable(false);

        TextView title = layout.findViewById(R.id.title);
        title.setText(TextUtils.isEmpty(titleText) ? getString(R.string.dob) : titleText);

        final DatePicker dobDatePicker = layout.findViewById(R.id.datePicker);

        // Uses the device's time zone, so the picker opens on the day that date falls on locally.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        if (date != null)
            calendar.setTime(date);

        // Days after the current moment can't be picked.
        dobDatePicker.setMaxDate(System.currentTimeMillis());
        // Blocks focus for the picker's child views, so its inner fields can't take focus for
        // typing.
        dobDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dobDatePicker.updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        popupDialog = builder.create();

        // Each button is looked up and wired only if the layout contains it.
        if (layout.findViewById(R.id.ok_button) != null) {
            // The month goes back zero-based as read from the picker, just as updateDate received
            // it: picking 5 March 1990 reports (1990, 2, 5).
            layout.findViewById(R.id.ok_button).setOnClickListener(view -> {
                popupDialog.dismiss();
                if (callback != null)
                    callback.onDateSelected(dobDatePicker.getYear(),
                            dobDatePicker.getMonth(), dobDatePicker.getDayOfMonth());
            });
        }
        if (layout.findViewById(R.id.cancel_button) != null) {
            layout.findViewById(R.id.cancel_button).setOnClickListener(view -> {
                // Cancel only closes the dialog; the callback is not called.
                popupDialog.dismiss();
            });
        }


        popupDialog.show();
    }

    /**
     * Uses the built-in title and message views instead of a custom layout; a null or empty msg
     * shows nothing.
     */
    public void showNativeAlertWithOKbutton(String title, String msg) {

        if (TextUtils.isEmpty(msg)) return;

        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        // A null click listener is enough, since AlertDialog dismisses itself when one of its own
        // buttons is tapped.
        builder.setPositiveButton(getResources().getString(R.string.ok), null);
        popupDialog = builder.create();
        // The positive button exists only once the dialog is shown, so its colour is set in the
        // show listener.
        popupDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                AlertDialog d = (AlertDialog) popupDialog;
                d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.black));
            }
        });
        popupDialog.show();
    }

    /**
     * Like showMessageWithOKbutton, but with its own layout and the message text centred.
     */
    public void showMessageWithCenterText(String text, final DialogCallback callback) {

        if (TextUtils.isEmpty(text)) return;

        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_ok_button2, null);
        builder.setView(layout);
        builder.setCancelable(false);

        TextView desc = layout.findViewById(R.id.title);
        desc.setText(text);
        desc.setGravity(Gravity.CENTER);

        popupDialog = builder.create();

        layout.findViewById(R.id.ok_button).setOnClickListener(view -> {
            popupDialog.dismiss();
            if (callback != null)
                callback.onClick();
        });
        popupDialog.show();
    }

    /**
     * Like showMessageWithOKbutton, but inflating the ok_button1 layout.
     */
    public void showMessageWithBackbutton(String text, final DialogCallback callback) {

        if (TextUtils.isEmpty(text)) return;

        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_ok_button1, null);
        builder.setView(layout);
        builder.setCancelable(false);

        TextView desc = layout.findViewById(R.id.title);
        desc.setText(text);
        popupDialog = builder.create();

        layout.findViewById(R.id.ok_button).setOnClickListener(view -> {
            popupDialog.dismiss();
            if (callback != null)
                callback.onClick();
        });
        popupDialog.show();
    }

    /**
     * Only btnName[0] labels the button and extra names are ignored; a null or empty array falls
     * back to "Ok".
     */
    public void showMessageWithCustomButton(String text, final DialogCallback callback, String... btnName) {

        if (btnName == null || btnName.length == 0)
            btnName = new String[]{"Ok"};

        if (TextUtils.isEmpty(text)) return;

        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_ok_button, null);
        builder.setView(layout);
        builder.setCancelable(false);

        TextView desc = layout.findViewById(R.id.title);
        desc.setText(text);
        popupDialog = builder.create();

        Button button = layout.findViewById(R.id.ok_button);
        button.setText(btnName[0]);

        layout.findViewById(R.id.ok_button).setOnClickListener(view -> {
            popupDialog.dismiss();
            if (callback != null)
                callback.onClick();
        });
        popupDialog.show();
    }

    /**
     * Two-button dialog: title is shown in the desc view, okButtonText and cancelButtonText label
     * the buttons, and each button dismisses before calling its own optional callback; an empty
     * title shows nothing.
     */
    public void showMessageWithSettingButton(String title, String okButtonText,
                                             String cancelButtonText, final DialogCallback okCallback, final DialogCallback cancelCallback) {
        if (TextUtils.isEmpty(title))
            return;

        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View layout = getLayoutInflater().inflate(R.layout.layout_generic_dialog, null);
        builder.setView(layout);
        builder.setCancelable(false);

        final TextView descriptionLabel = layout.findViewById(R.id.desc);
        Button okButton = layout.findViewById(R.id.ok_button);
        okButton.setText(okButtonText);
        descriptionLabel.setText(title);

        TextView cancelButton = layout.findViewById(R.id.cancel_button);
        cancelButton.setText(cancelButtonText);
        popupDialog = builder.create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                if (okCallback != null)
                    okCallback.onClick();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                if (cancelCallback != null)
                    cancelCallback.onClick();
            }
        });

        popupDialog.show();
    }

    /**
     * Exit-dialog variant: title fills the title view, message becomes the confirm button's label
     * and buttonNoText the cancel label; it is shown even when title is empty.
     */
    public void showDialogWithYesNo(String title, String message,
                                    String buttonNoText, ConfirmDialogListener listener) {

        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_generic_exit_dialog, null);
        builder.setView(layout);
        builder.setCancelable(false);

        final TextView titleLabel = layout.findViewById(R.id.title);
        titleLabel.setText(title);


        Button ok_button = layout.findViewById(R.id.ok_button);
        ok_button.setText(message);
        TextView cancel_button = layout.findViewById(R.id.cancel_button);
        cancel_button.setText(buttonNoText);
        popupDialog = builder.create();

        ok_button.setOnClickListener(view -> {
            popupDialog.dismiss();
            // A null listener is allowed; the buttons then only close the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });

        cancel_button.setOnClickListener(view -> {
            popupDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        popupDialog.show();
    }

    /**
     * Full yes/no dialog that never returns early on empty text; an empty title only hides the
     * title view.
     */
    public void showDialogWithYesNo(String title, String message,
                                    String buttonYesText,
                                    String buttonNoText, ConfirmDialogListener listener) {
        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_generic_dialog, null);
        builder.setView(layout);
        builder.setCancelable(false);

        final TextView titleLabel = layout.findViewById(R.id.title);
        titleLabel.setText(title);

        if (TextUtils.isEmpty(title))
            titleLabel.setVisibility(View.GONE);

        TextView descLabel = layout.findViewById(R.id.desc);
        descLabel.setText(message);

        Button yesButton = layout.findViewById(R.id.ok_button);
        yesButton.setText(buttonYesText);

        TextView noButton = layout.findViewById(R.id.cancel_button);
        noButton.setText(buttonNoText);

        popupDialog = builder.create();

        yesButton.setOnClickListener(view -> {
            popupDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        noButton.setOnClickListener(view -> {
            popupDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        popupDialog.show();
    }


    /**
     * Single-button notice: titleId is the heading text, hidden when empty, title is the body, and
     * the button only closes the dialog.
     */
    public void showDialogWithTitle(String titleId, String title, String btnlabel) {
        if (isSessionDialogShowing)
            return;

        if (popupDialog != null)
            popupDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_title_button, null);
        builder.setView(layout);
        builder.setCancelable(false);

        final TextView titleLabel = layout.findViewById(R.id.title);
        titleLabel.setText(titleId);

        if (TextUtils.isEmpty(titleId))
            titleLabel.setVisibility(View.GONE);

        TextView descLabel = layout.findViewById(R.id.msg);
        descLabel.setText(title);

        Button okButton = layout.findViewById(R.id.ok_button);
        okButton.setText(btnlabel);
        popupDialog = builder.create();

        layout.findViewById(R.id.ok_button).setOnClickListener(view -> {
            popupDialog.dismiss();
        });
        popupDialog.show();
    }


    /**
     * Stores listener for onStart's callbacks and, if the layout has a networkBanner, makes
     * tapping the banner report current connectivity to it; that click handler keeps this
     * listener, so removeNetworkListener stops only the onStart notifications.
     */
    public void addNetworkListener(NetworkChangeListener listener) {
        networkChangeListener = listener;
        if (findViewById(R.id.networkBanner) != null) {
            networkChangeListener = listener;
            findViewById(R.id.networkBanner).setOnClickListener(view -> listener.onNetworkChange(AppUtils.isNetworkConnected()));
        }
    }


    public void removeNetworkListener() {
        networkChangeListener = null;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and lower, the overriding configuration is given the same locale as
        // attachBaseContext, so it carries the chosen language.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Locale locale = getLocale();
            overrideConfiguration.locale = locale;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Builds the locale from the selected language code and the country's short name, for example
     * code fr with short name MU gives fr_MU. Missing config, language or code keeps en and MU,
     * and a RuntimeException while reading, such as from a null app or holder, ends in en.
     */
    private Locale getLocale() {
        String selectedLanguage = "en";
        String countryCode = "MU";

        try {
            CountryDetails details = app.getCountryHolder().getCountry().getConfig().getValue();

            if (details != null && details.getSelectedLanguage() != null &&
                    !TextUtils.isEmpty(details.getSelectedLanguage().getCode())) {
                selectedLanguage = details.getSelectedLanguage().getCode();
                countryCode = details.getShortName();
            }
        } catch (RuntimeException exception) {
            selectedLanguage = "en";
        }

        Locale locale = new Locale((selectedLanguage), countryCode);
        // Also changes the process-wide default, so Locale-dependent formatting elsewhere follows
        // the chosen language.
        Locale.setDefault(locale);
        return locale;
    }

    /**
     * API 24 and up: a fresh Configuration holding only locale and layout direction is applied
     * over the base by createConfigurationContext, and right-to-left languages get mirrored
     * layouts.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Before API 24: updates the base context's resources in place, updates the application's
     * resources too, and returns the same context.
     */
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        applyLocaleOnApplicationContext(locale);
        return context;
    }

    /**
     * Keeps resources loaded through the application instance in the same language as the
     * activity.
     */
    private void applyLocaleOnApplicationContext(Locale locale) {
        Resources resources = ShellApplication.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Assigned before the super call, since getLocale reads the saved language from app.
        app = (ShellApplication) base.getApplicationContext();
        // The SDK check picks how the locale reaches the base context; getLocale is evaluated only
        // in the branch taken.
        super.attachBaseContext(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? updateResourcesLocale(base, getLocale()) : updateResourcesLocaleLegacy(base, getLocale()));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Seeding from the live state means only a later change passes the comparison below.
        previousNetworkState = AppUtils.isNetworkConnected();
        // Observed with this activity as lifecycle owner, so events arrive only while it is
        // started and observation ends when it is destroyed.
        app.getNetworkStatus().observe(this, event -> {
            Boolean networkStatus = (Boolean) event.getContent();
            // Example: with previous true, an event of false passes and becomes the new previous;
            // a repeated false, or null content, is ignored.
            if (networkStatus != null && previousNetworkState != networkStatus) {
                previousNetworkState = networkStatus;
                // Without a networkBanner view, a change still updates previousNetworkState, but
                // neither the banner nor the listener hears of it.
                if (findViewById(R.id.networkBanner) != null) {
                    // The banner and listener follow AppUtils at this moment rather than the event
                    // value, so they reflect whatever state is current when the event is handled.
                    if (AppUtils.isNetworkConnected()) {
                        findViewById(R.id.networkBanner).setVisibility(View.GONE);
                        if (networkChangeListener != null) {
                            networkChangeListener.onNetworkChange(true);
                        }
                    } else {
                        findViewById(R.id.networkBanner).setVisibility(View.VISIBLE);
                        if (networkChangeListener != null) {
                            networkChangeListener.onNetworkChange(false);
                        }
                    }
                }
            }
        });

        // Sets the banner for the current state right away, since the observer passes on only
        // later changes.
        if (findViewById(R.id.networkBanner) != null) {
            if (AppUtils.isNetworkConnected()) {
                findViewById(R.id.networkBanner).setVisibility(View.GONE);
            } else {
                findViewById(R.id.networkBanner).setVisibility(View.VISIBLE);
            }
        }
    }
}
