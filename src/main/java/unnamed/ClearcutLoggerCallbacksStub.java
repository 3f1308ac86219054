/*
 * Receives binder transactions for the interface named in the constructor and turns each one into
 * a typed callback. dispatchTransact reads a Status from the incoming parcel for codes 1 to 6, 8
 * and 9, plus a long, an ItemInfo array or a second parcelable where the code needs one. Code 7
 * reads a DataHolder. Handled codes return true and any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class ClearcutLoggerCallbacksStub extends ParcelableStub implements ClearcutCallbacks {
  public ClearcutLoggerCallbacksStub() {
    super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
  }

  @Override
  protected final boolean dispatchTransact(int code, Parcel in, Parcel out, int version) {
    // Arguments are read in the order the sender wrote them, so reordering the reads would
    // misparse the parcel.
    switch (code) {
      default:
        return false;
      case 1:
        this.onLogStart(qg4.a(in, Status.CREATOR));
        break;
      case 2:
        this.onStatus(qg4.a(in, Status.CREATOR));
        break;
      case 3:
        this.onStatusAndTime(qg4.a(in, Status.CREATOR), in.readLong());
        break;
      case 4:
        this.onSecondaryStatus(qg4.a(in, Status.CREATOR));
        break;
      case 5:
        this.onSecondaryStatusAndTime(qg4.a(in, Status.CREATOR), in.readLong());
        break;
      case 6:
        this.onItemInfos(qg4.a(in, Status.CREATOR), in.createTypedArray(ItemInfo.CREATOR));
        break;
      case 7:
        this.onDataHolder(qg4.a(in, DataHolder.CREATOR));
        break;
      case 8:
        this.onLogEvent(qg4.a(in, Status.CREATOR), qg4.a(in, yf4.CREATOR));
        break;
      case 9:
        this.onSecondaryLogEvent(qg4.a(in, Status.CREATOR), qg4.a(in, yf4.CREATOR));
    }

    return true;
  }
}
