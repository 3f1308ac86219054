/*
 * Client side of a binder interface: each call packs its arguments into a Parcel, sends a numbered
 * transaction and unpacks the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * BitmapDescriptorFactoryDelegate 代理
 */
public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    BitmapDescriptorFactoryProxy(IBinder b) {
        super(b, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final ObjectWrapper fromResourceId(int profiles) throws RemoteException {
        Parcel _data = this.obtainRequest();
        _data.writeInt(profiles);
        Parcel _reply = this.transactAndRead(1, _data);
        // Transaction 1 replies with a strong binder, which is wrapped as an ObjectWrapper; the
        // reply is recycled only after it has been read.
        ObjectWrapper _result = ObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }
}
