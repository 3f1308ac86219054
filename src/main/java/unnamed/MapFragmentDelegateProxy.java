/*
 * Client side of a Binder interface for a remote map-fragment delegate: each method packs its
 * arguments into a parcel from obtainParcel and sends it under its own transaction code. Calls
 * that return nothing use transactAndRecycle; onSaveInstanceState and onCreateView use
 * transactForReply, read the reply parcel, then recycle it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends RemoteProxy implements MapFragmentDelegate {

    MapFragmentDelegateProxy(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy speaks to.
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactAndRecycle(5, obtainParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactAndRecycle(15, obtainParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactAndRecycle(6, obtainParcel());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelUtil.writeParcelable(p, bundle);
        transactAndRecycle(3, p);
    }

    @Override
    public final void onStart() throws RemoteException {
        transactAndRecycle(8, obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactAndRecycle(16, obtainParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelUtil.writeParcelable(p, bundle);
        // The reply parcel, not the request, carries the saved state; the caller's bundle is
        // updated in place rather than returned.
        Parcel p2 = transactForReply(10, p);
        // A nonzero int means saved state follows, which is read back into the caller's bundle.
        if (p2.readInt() != 0) {
            bundle.readFromParcel(p2);
        }
        p2.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactAndRecycle(7, obtainParcel());
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelUtil.writeInterface(p, callback);
        transactAndRecycle(12, p);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactAndRecycle(9, obtainParcel());
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle bundle) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelUtil.writeInterface(p, inflater);
        ParcelUtil.writeInterface(p, container);
        ParcelUtil.writeParcelable(p, bundle);
        Parcel p2 = transactForReply(4, p);
        // The view comes back as a strong binder, turned into an ObjectWrapper by
        // ObjectWrapper.a.U1 before the reply is recycled.
        ObjectWrapper w = ObjectWrapper.a.U1(p2.readStrongBinder());
        p2.recycle();
        return w;
    }

    @Override
    public final void initialize(ObjectWrapper activity, GoogleMapOptions options, Bundle bundle) throws RemoteException {
        // Parcel values are read back in the order written, so activity, options and bundle must
        // keep this order to match the remote side.
        Parcel p = obtainParcel();
        ParcelUtil.writeInterface(p, activity);
        ParcelUtil.writeParcelable(p, options);
        ParcelUtil.writeParcelable(p, bundle);
        transactAndRecycle(2, p);
    }

}
