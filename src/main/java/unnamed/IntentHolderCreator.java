/*
 * Parcelable creator that rebuilds an IntentHolder from a safe-parcel. It reads headers until the
 * parcel position reaches the end value and fills two ints and an Intent by field id; newArray
 * makes IntentHolder arrays.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.C(parcel);
      int i = 0;
      int i2 = 0;
      Intent intent = null;
      // Ids 1 and 2 fill the ints and id 3 fills the Intent. Absent ids leave 0, 0 and null, and a
      // repeated id keeps the last value read.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.t(parcel);
         int fieldId = SafeParcelReader.l(header);
         if (fieldId == 1) {
            i = SafeParcelReader.v(parcel, header);
         } else if (fieldId == 2) {
            i2 = SafeParcelReader.v(parcel, header);
         } else if (fieldId != 3) {
            SafeParcelReader.B(parcel, header);
         } else {
            intent = SafeParcelReader.e(parcel, header, Intent.CREATOR);
         }
      }
      SafeParcelReader.k(parcel, end);
      return new IntentHolder(i, i2, intent);
   }

   @Override
   public final Object[] newArray(int i) {
      return new IntentHolder[i];
   }
}
