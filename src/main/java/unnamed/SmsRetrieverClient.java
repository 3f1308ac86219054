/*
 * Binds to the Play services SMS retriever service by giving GmsServiceClient the service
 * descriptor, the start action, a fixed client constant and a minimum APK version. Once connected,
 * createServiceInterface turns the returned IBinder into either the in-process
 * SmsRetrieverApiService or a proxy that makes calls across the binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverClient extends GmsServiceClient {
    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    public SmsRetrieverClient(Context context, Looper looper, ClientSettings clientSettings,
        com.google.android.gms.common.api.d.a connectionCallbacks,
        com.google.android.gms.common.api.d.b connectionFailedListener) {
        super(context, looper, 126, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        IInterface iInterface;
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        iInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // queryLocalInterface returns a local object when the service is in the same process.
        // Otherwise the proxy wraps the binder for cross-process calls.
        return iInterface instanceof SmsRetrieverApiService ? (SmsRetrieverApiService)iInterface : new SmsRetrieverApiServiceProxy(iBinder);
    }
}
