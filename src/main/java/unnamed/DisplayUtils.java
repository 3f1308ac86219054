/*
 * Groups helpers that each take the Activity they act on. The only state is the analytics logger,
 * which navigateToStation calls before it hands the station's coordinates to openMap. The dialog
 * helpers build and show their dialog at once, and the intent helpers start an activity directly,
 * so all of them need an activity that can currently show UI.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.MapView;

import java.util.List;
import java.util.Locale;

/**
 * Screen helpers of the map and station screens: a one-action dialog, the app's settings page,
 * the bottom sheet's peek height and directions to a place in a maps app.
 */
public class DisplayUtils {
    private final AnalyticsLogger analyticsLogger;

    public DisplayUtils(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * A dialog with the message, a cancel button that closes it and one action button whose
     * listener belongs to the caller (who closes the returned dialog).
     */
    public AlertDialog showActionDialog(Activity activity, String message,
                                        View.OnClickListener actionListener, String actionText) {
        // Inflated with a null parent because the dialog supplies the window, so the layout root's
        // own layout parameters are not applied.
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_location_permission, null);
        // Not cancelable, so the back key and taps outside do nothing; only the cancel button, or
        // whatever the caller's listener does, closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setCancelable(false)
                .create();
        ((TextView) layout.findViewById(R.id.title)).setText(message);
        TextView actionButton = layout.findViewById(R.id.ok_button);
        actionButton.setText(actionText);
        actionButton.setOnClickListener(actionListener);
        // The lambda captures the dialog created above, which is why this listener is set after
        // create.
        layout.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Opens this app's page in the system settings, where permissions are granted.
     */
    public void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // NEW_TASK opens the settings page in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The collapsed height of a list bottom sheet: two fifths of the screen height.
     */
    public int calculatePeekHeight(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Integer arithmetic: a 2340-pixel-tall screen gives 2340 * 2 / 5 = 936. Multiplying first
        // means the division truncates only once, at the end.
        return displayMetrics.heightPixels * 2 / 5;
    }

    /**
     * Driving directions to the position in a maps app; without one, in the browser.
     */
    public void openMap(double latitude, double longitude, Activity activity) {
        // Locale.US keeps a dot as the decimal mark, and %f prints six decimals, e.g.
        // "-20.160000,57.500000".
        String destination = String.format(Locale.US, "%f,%f", latitude, longitude);
        // The google.navigation scheme asks a navigation app for directions, and resolveActivity
        // tells whether any installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Fallback web URL with the same destination, which a browser can open.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination));
        }
        activity.startActivity(intent);
    }

    /**
     * A Location at the position, for the map's distance and marker code.
     */
    public Location createLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Once the map is ready with its my-location layer, moves the map's my-location button to the
     * bottom end corner, clear of the toolbar and the search field.
     */
    public void moveMyLocationButton(MapView mapView) {
        // findViewWithTag returns null when no such button exists yet, and then nothing is moved.
        View button = mapView.findViewWithTag("GoogleMapMyLocationButton");
        // The instanceof check also skips the move when the button's parent is not a
        // RelativeLayout.
        if (button != null && button.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
            // Passing 0 removes the top rule; with both top and bottom set, the button would span
            // the parent's height.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            // setLayoutParams triggers a new layout pass with the changed rules.
            button.setLayoutParams(params);
        }
    }

    /**
     * The navigation bar's size: the real screen size less the usable one (0 where there is none).
     */
    public static Point getNavigationBarSize(Activity activity) {
        // getSize gives the area apps may use and getRealSize gives the whole screen, so the
        // difference is the space the navigation bar takes at the side or at the bottom.
        Display display = ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        // A narrower usable width means the bar is at the side; a real width of 2340 and a usable
        // width of 2214 give a bar 126 wide and as tall as the usable height.
        if (usable.x < real.x) {
            return new Point(real.x - usable.x, usable.y);
        }
        if (usable.y < real.y) {
            return new Point(usable.x, real.y - usable.y);
        }
        // When both sizes are equal, the result is (0, 0).
        return new Point();
    }

    public void applyConstraintSet(ConstraintLayout layout, ConstraintSet constraintSet) {
        constraintSet.applyTo(layout);
    }

    /**
     * Whether Google Play services, which draws the map, is usable on this device.
     */
    public boolean isMapAvailable(Activity activity) {
        // Any result other than SUCCESS, including one that asks for an update, counts as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    public Location toLocation(SearchPlace place) {
        return createLocation(place.getLat(), place.getLng());
    }

    /**
     * The codes as the station service's comma list, e.g. [3, 7] gives "3,7"; null or empty gives "".
     */
    public String joinCodes(List<Integer> codes) {
        StringBuilder joined = new StringBuilder();
        if (codes != null) {
            for (Integer code : codes) {
                // The comma goes before every code except the first, so none is left at the end. A
                // null element is written as "null".
                if (joined.length() > 0) {
                    joined.append(',');
                }
                joined.append(code);
            }
        }
        return joined.toString();
    }

    /**
     * A dialog with the error's title and description and an OK button that closes it.
     */
    public void showErrorDialog(String title, String description, Activity activity) {
        // The builder shows the dialog itself, and the caller gets no reference to it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Directions to the station in a maps app, logged as a station navigation.
     */
    public void navigateToStation(Datum station, Activity activity) {
        // The navigation is logged before the maps app is opened.
        analyticsLogger.logStationNavigation(station);
        openMap(station.getLat(), station.getLon(), activity);
    }

    /**
     * The same as navigateToStation; the station detail screen uses this name.
     */
    public void openNavigation(Datum station, Activity activity) {
        navigateToStation(station, activity);
    }

    public int getStatusBarHeight(Activity activity) {
        // Looks up the system's own status_bar_height dimension by name; a result of 0 means there
        // is no such resource, and the height is then reported as 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Offers the text to the apps that can send it.
     */
    public void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the title to the system, and the chooser appears even when
        // only one app could take the text.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * A maps link to the position, for sharing.
     */
    public String getMapLink(float latitude, float longitude) {
        // The float coordinates are widened to double for %f and printed with six decimals and a
        // dot.
        return String.format(Locale.US, "https://www.google.com/maps/search/?api=1&query=%f,%f", latitude, longitude);
    }
}
