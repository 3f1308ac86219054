/*
 * Binds to the Google Play services location manager service through BaseClient. The overrides
 * name the service descriptor and start action, turn the returned IBinder into a LocationService,
 * and pass the client name as a connection extra.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class LocationClient extends BaseClient {
    protected final ServiceSupplier<LocationService> clientListener;
    private final String clientName;

    public LocationClient(Context context, Looper looper, com.google.android.gms.common.api.d.a connectionCallbacks, com.google.android.gms.common.api.d.b connectionFailedListener, String clientName, ClientConfig clientSettings) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
        clientListener = new ClientListenerHolder(this);
        this.clientName = clientName;
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        if(service == null) {
            return null;
        }
        // A binder in the same process returns its local interface, which is used directly if it
        // is already a LocationService. Otherwise the binder is wrapped in LocationServiceProxy.
        IInterface iinterface = service.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if(iinterface instanceof LocationService) {
            return (LocationService)iinterface;
        }
        return new LocationServiceProxy(service);
    }

    @Override
    protected Bundle createExtras() {
        Bundle extras = new Bundle();
        // clientName is stored under the key client_name; a null name is stored as null.
        extras.putString("client_name", clientName);
        return extras;
    }
}
