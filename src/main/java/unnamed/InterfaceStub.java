/*
 * Binder object that registers itself as its own local interface under the given descriptor and
 * routes incoming calls. onTransact verifies the interface token on application codes, then hands
 * every call that reaches it to handleTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String str) {
        this.attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are the system-reserved Binder codes, which Binder's own handling
        // gets first; when that returns false, the call still falls through to handleTransaction.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the caller's interface token does
            // not match this object's descriptor.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransaction(code, parcel, parcel2, flags);
    }

    protected boolean handleTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
        // Throwing null raises a NullPointerException, so any subclass that receives transactions
        // must override this.
        throw null;
    }
}
