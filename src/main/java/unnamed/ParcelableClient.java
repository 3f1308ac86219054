/*
 * A Parcelable wrapper around a remote object. The constructor wraps the given binder in an
 * ObjectHolder, and writeToParcel writes that object's binder as field 2 between the vs2.a header
 * and the vs2.b call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableClient extends ParcelableBase
{

  protected final ObjectHolder client;


  public static final Parcelable.Creator<ParcelableClient> CREATOR = new ParcelableClientCreator();

  ParcelableClient(IBinder b) {
    client = new ObjectHolder(h51.a.U1(b));
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = vs2.a(out);
    vs2.m(out, 2,
            client.getRemoteObject().asBinder(), false);
    vs2.b(out, header);
  }
}
