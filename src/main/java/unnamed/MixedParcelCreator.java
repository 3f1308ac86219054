/*
 * Rebuilds a MixedParcelable from a Parcel. The loop runs until dataPosition reaches v and
 * dispatches on partId: ids 1 to 5 fill bigArray, title, rating, message and appCode, and any
 * other id goes to SafeParcelReader.B. newArray supplies a typed MixedParcelable array of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MixedParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int v = SafeParcelReader.C(parcel);
    Integer title = null;
    Float rating = null;
    String message = null;
    int[] bigArray = null;
    int appCode = 0;

    while (parcel.dataPosition() < v) {
      int part = SafeParcelReader.t(parcel);
      int partId = SafeParcelReader.l(part);

      if (partId == 1) {
        bigArray = SafeParcelReader.d(parcel, part);
      } else if (partId == 2) {
        title = SafeParcelReader.w(parcel, part);
      } else if (partId == 3) {
        rating = SafeParcelReader.s(parcel, part);
      } else if (partId == 4) {
        message = SafeParcelReader.f(parcel, part);
      } else if (partId == 5) {
        appCode = SafeParcelReader.v(parcel, part);
      } else SafeParcelReader.B(parcel, part);
    }

    SafeParcelReader.k(parcel, v);

    // Ids absent from the parcel leave null for the four object fields and 0 for appCode.
    return new MixedParcelable(bigArray, title, rating, message, appCode);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MixedParcelable[size];
  }
}
