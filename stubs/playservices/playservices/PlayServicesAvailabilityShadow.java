package playservices;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/) for the device's Google Play services app, as the app asks GoogleApiAvailability
 * about it: under Robolectric (registered in robolectric.properties, "shadows=") it answers that
 * services are installed and usable. The host has no Play services app, so the library answers
 * "missing", or "invalid" for a package not signed by Google; the parts the app then uses (maps,
 * location) are the stand-ins in stubs/src/main/java.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesAvailabilityShadow {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored; the library can also answer that services need an update or are
        // disabled, which this never does.
        return ConnectionResult.SUCCESS;
    }
}
