/*
 * Binder proxy for IPolylineDelegate with two calls. Each call sends the interface token through
 * RemoteProxy and recycles the reply after reading it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolylineDelegateProxy extends RemoteProxy implements RemoteVerifier {
    PolylineDelegateProxy(IBinder iBinder0) {
        super(iBinder0, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    @Override
    public final boolean equalsRemote(RemoteVerifier iObjectWrapper0) throws RemoteException {
        // Transaction 15 writes the other object's binder after the token and returns the boolean
        // that the remote side replies with.
        Parcel parcel0 = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(parcel0, iObjectWrapper0);
        Parcel parcel1 = transactAndReadException(15, parcel0);
        boolean z = ParcelUtil.readBoolean(parcel1);
        parcel1.recycle();
        return z;
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Transaction 16 sends nothing but the token and reads back an int.
        Parcel parcel0 = transactAndReadException(16, obtainAndWriteInterfaceToken());
        int v = parcel0.readInt();
        parcel0.recycle();
        return v;
    }
}
