/*
 * Client-side Binder proxy for the ICertData interface. Each call writes the interface token,
 * sends a fixed transaction code through ServiceProxy, reads one value from the reply and recycles
 * the reply parcel before returning. Code 1 returns the certificate as a binder-backed
 * ObjectWrapper, and code 2 returns an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends ServiceProxy implements CertData {
    CertDataProxy(IBinder iBinder0) {
        super(iBinder0, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getHashCode() throws RemoteException {
        Parcel parcel0 = transactAndReadException(2, this.obtainAndWriteInterfaceToken());
        int v = parcel0.readInt();
        parcel0.recycle();
        return v;
    }

    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        Parcel parcel0 = transactAndReadException(1, this.obtainAndWriteInterfaceToken());
        ObjectWrapper iObjectWrapper0 = ObjectWrapper.Stub.asInterface(parcel0.readStrongBinder());
        parcel0.recycle();
        return iObjectWrapper0;
    }

}
