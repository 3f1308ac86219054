/*
 * Static entry points for location features: an Api built from a client builder and key,
 * deprecated API objects created once at class load, and factory methods that each wrap a Context
 * in a new client object. LocationApiCall binds each call made through it to this API and the
 * given client.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    /**
     * The key and builder are declared before API, so their values are already set when API's
     * initializer reads them during class initialization.
     */
    private static final Api.ClientKey<ClientImpl> clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<ClientImpl, Object> clientBuilder = new ClientBuilderImpl();
    public static final Api<Object> API = new Api<>("LocationServices.API", LocationServices.clientBuilder, LocationServices.clientKey);
    @Deprecated
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApiImpl();
    @Deprecated
    public static final SettingsClientApi SettingsApi = new SettingsApiImpl();
    @Deprecated
    public static final GeofencingClientApi GeofencingApi = new GeofencingApiImpl();

    public static FusedLocationProviderClient createFusedClient(final Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient createGeofencingClient(final Context context) {
        return new GeofencingClient(context);
    }

    public static ActivityUpdatesClient createSettingsClient(final Context context) {
        return new ActivityUpdatesClient(context);
    }

    public abstract static class LocationApiCall<R extends BaseResult> extends com.google.android.gms.common.api.internal.b<R, ClientImpl> {
        public LocationApiCall(final com.google.android.gms.common.api.d apiClient) {
            super(LocationServices.API, apiClient);
        }
    }
}
