/*
 * Server side of a binder interface that creates object detectors, plus the client-side lookup.
 * asInterface returns the local implementation when the binder lives in this process, and
 * otherwise wraps the binder in ObjectDetectorCreatorProxy. dispatchTransaction unpacks incoming
 * calls, runs newObjectDetector and writes the result into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ObjectDetectorCreatorStub extends TransactionBinder implements ObjectDetectorCreator
{

    public ObjectDetectorCreatorStub()
    {
        // The descriptor must match the string that asInterface queries, or local lookup will not
        // find this stub.
        super("com.google.firebase.ml.vision.objects.internal.IObjectDetectorCreator");
    }

    public static ObjectDetectorCreator asInterface(final IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        final IInterface i = binder.queryLocalInterface("com.google.firebase.ml.vision.objects.internal.IObjectDetectorCreator");
        if (i instanceof ObjectDetectorCreator)
        {
            return (ObjectDetectorCreator) i;
        }
        // A binder from another process gets a proxy that sends calls across as transactions.
        return new ObjectDetectorCreatorProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(final int i, final Parcel parcel, final Parcel parcel2, final int j)
    {
        // Transaction 1 creates a detector from a wrapped object and the parceled options
        if (i == 1)
        {
            final RemoteObjectDetector detector = newObjectDetector(WrappedRemoteObject.Stub.asInterface(parcel.readStrongBinder()), ParcelUtils2.readParcelable(parcel, ObjectDetectorOptionsParcel.CREATOR));
            // The no-exception header goes into the reply before the detector, which is the order
            // a binder caller reads.
            parcel2.writeNoException();
            ParcelUtils2.writeParcelable(parcel2, detector);
            return true;
        }
        // Any other transaction code returns false and is reported as not handled.
        return false;
    }

}
