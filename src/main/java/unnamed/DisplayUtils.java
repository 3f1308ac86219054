package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynovia.loyaltyapp.mauritius.R;
import com.google.android.gms.maps.MapView;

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
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_location_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setCancelable(false)
                .create();
        ((TextView) layout.findViewById(R.id.title)).setText(message);
        TextView actionButton = layout.findViewById(R.id.ok_button);
        actionButton.setText(actionText);
        actionButton.setOnClickListener(actionListener);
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The collapsed height of a list bottom sheet: two fifths of the screen height.
     */
    public int calculatePeekHeight(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels * 2 / 5;
    }

    /**
     * Driving directions to the position in a maps app; without one, in the browser.
     */
    public void openMap(double latitude, double longitude, Activity activity) {
        String destination = String.format(Locale.US, "%f,%f", latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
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
        View button = mapView.findViewWithTag("GoogleMapMyLocationButton");
        if (button != null && button.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            button.setLayoutParams(params);
        }
    }
}
