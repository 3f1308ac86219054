/*
 * Supplies the Google Sign-In API with its client: buildClient casts the options object to
 * GoogleSignInOptions and passes it, with the context, looper, settings and both connection
 * listeners, into a new SignInClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // An options object of another type throws ClassCastException here; null passes the cast.
        final GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions)obj;
        return new SignInClient(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
    }
}
