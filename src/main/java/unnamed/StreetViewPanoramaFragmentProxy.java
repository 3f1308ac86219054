/*
 * Binder client that forwards a Street View panorama fragment's lifecycle and setup calls to a
 * remote delegate named by the descriptor string passed to the parent. Each method takes a parcel
 * from obtainParcel, writes its arguments in a fixed order and sends it under a numeric
 * transaction code the remote side must agree on. Calls that need an answer use transactWithReply
 * and recycle the reply after reading it. The others use sendTransaction and return nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

public final class StreetViewPanoramaFragmentProxy extends RemoteProxy implements PanoramaFragmentDelegate {
    StreetViewPanoramaFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final ObjectHandle onCreateView(ObjectHandle objectHandle, ObjectHandle objectHandle2, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Write order must match what the remote side reads: first handle, then second handle,
        // then the bundle.
        ParcelUtil.writeStrongInterface(parcel, objectHandle);
        ParcelUtil.writeStrongInterface(parcel, objectHandle2);
        ParcelUtil.writeParcelable(parcel, bundle);
        // Code 4 answers with the created view as a binder, which is wrapped back into an
        // ObjectHandle before the reply is recycled.
        Parcel reply = transactWithReply(4, parcel);
        ObjectHandle result = ObjectHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, bundle);
        sendTransaction(3, parcel);
    }

    @Override
    public final void onStart() throws RemoteException {
        sendTransaction(8, obtainParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        sendTransaction(5, obtainParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        sendTransaction(6, obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        sendTransaction(13, obtainParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        sendTransaction(7, obtainParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, bundle);
        Parcel reply = transactWithReply(10, parcel);
        // A nonzero int means a saved bundle follows. Its contents are read into the caller's own
        // bundle, so the saved state reaches the caller without a return value.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        sendTransaction(14, obtainParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        sendTransaction(9, obtainParcel());
    }

    @Override
    public final void initialize(ObjectHandle objectHandle, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeStrongInterface(parcel, objectHandle);
        ParcelUtil.writeParcelable(parcel, streetViewPanoramaOptions);
        ParcelUtil.writeParcelable(parcel, bundle);
        sendTransaction(2, parcel);
    }

    @Override
    public final void getStreetViewPanorama(PanoramaCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The callback travels as a binder interface, so the panorama comes back through it rather
        // than through a reply parcel.
        ParcelUtil.writeStrongInterface(parcel, callback);
        sendTransaction(12, parcel);
    }
}
