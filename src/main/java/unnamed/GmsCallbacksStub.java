/*
 * Receiving side of a binder callback interface: it decodes incoming transactions by code and
 * passes their arguments to the abstract callback methods. Each case reads an int status, then a
 * strong binder for codes 1 and 3, then a parcelable. It checks that the parcel was fully consumed
 * before calling the matching callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public abstract class GmsCallbacksStub extends BinderStub implements GmsServiceCallback
{
  public GmsCallbacksStub() {
    // The descriptor string passed to the base stub.
    super("com.google.android.gms.common.internal.IGmsCallbacks");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    int success;
    Bundle restoreAccountResult;
    ServiceConnectionInfo getServiceResult;
    switch (code) {
      case 1:
        success = data.readInt();
        IBinder dataBinder = data.readStrongBinder();
        restoreAccountResult = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        ParcelHelper.checkFullyRead(data);
        onConnected(success, dataBinder, restoreAccountResult);
        break;
      case 2:
        success = data.readInt();
        restoreAccountResult = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        ParcelHelper.checkFullyRead(data);
        onResult(success, restoreAccountResult);
        break;
      case 3:
        success = data.readInt();
        IBinder binder = data.readStrongBinder();
        getServiceResult = (ServiceConnectionInfo) ParcelHelper.readParcelable(data, ServiceConnectionInfo.CREATOR);
        ParcelHelper.checkFullyRead(data);
        onConnectedWithInfo(success, binder, getServiceResult);
        break;
      // Unknown codes return false without writing a reply, leaving the transaction unhandled.
      default:
        return false;
    }
    // Written only after the callback returns, so the caller sees a call with no exception.
    reply.writeNoException();
    return true;
  }
}
