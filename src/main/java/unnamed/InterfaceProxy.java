/*
 * Client-side base for a binder interface. Subclasses start a request with createRequestParcel,
 * which writes the interface token, then add their arguments and send it with transactAndRead.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class InterfaceProxy implements IInterface
{

  private final IBinder binder;
  private final String descriptor;

  protected InterfaceProxy(IBinder b, String d) {
    binder = b;
    descriptor = d;
  }

  protected final Parcel createRequestParcel() {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(descriptor);
    return obtain;
  }

  /**
   * A synchronous call with flags 0. readException rethrows any exception the remote side wrote.
   * Both parcels are recycled in finally, so callers must not touch data after this returns.
   */
  protected final void transactAndRead(int i, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        binder.transact(i, data, reply, 0);
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  // Rethrows the original throwable without wrapping it, even when it is checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
