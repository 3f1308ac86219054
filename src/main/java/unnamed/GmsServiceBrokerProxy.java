/*
 * Client-side Binder proxy that packs a service request into a Parcel and sends it to a remote
 * service broker as one transaction. The reply is checked only for an exception that the remote
 * side raised.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class GmsServiceBrokerProxy implements IGmsServiceBroker {
    private final IBinder remote;

    GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(GmsCallbacks callbacks, ServiceRequest serviceRequest) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callbacks object is written as a null binder rather than rejected.
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            // A presence flag of 1 or 0 comes before the request, so the receiver knows whether a
            // request body follows.
            if (serviceRequest != null) {
                data.writeInt(1);
                ParcelWriter.write(serviceRequest, data, 0);
            } else {
                data.writeInt(0);
            }
            // Transaction code 46 selects the remote method, and flags of 0 make this a blocking
            // call that waits for the reply.
            this.remote.transact(46, data, reply, 0);
            // Rethrows on this side any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Recycling in finally hands both pooled parcels back even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
