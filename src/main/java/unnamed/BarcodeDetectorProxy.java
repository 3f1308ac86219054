/*
 * Binder client for a remote barcode detector: each call fills a fresh data parcel from the base
 * class and sends a transaction whose code picks the remote method, 1 start, 2 detect, 3 stop.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeDetectorProxy extends RemoteProxyBase implements IBarcodeDetector {

    BarcodeDetectorProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.ml.vision.barcode.internal.IBarcodeDetector");
    }

    @Override
    public final ObjectWrapper detect(ObjectWrapper imageWrapper,
            DetectorOptions detectorOptions) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils2.writeInterface(data, imageWrapper);
        ParcelUtils2.writeParcelable(data, detectorOptions);
        Parcel reply = transactForReply(2, data);
        // The reply carries a binder that is wrapped as an ObjectWrapper before the reply parcel
        // is recycled.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void start() throws RemoteException {
        transactNoResult(1, obtainData());
    }

    @Override
    public final void stop() throws RemoteException {
        transactNoResult(3, obtainData());
    }
}
