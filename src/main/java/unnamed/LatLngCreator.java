/*
 * Rebuilds LatLng objects from a Parcel in the SafeParcel layout, and makes LatLng arrays of a
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A field missing from the parcel leaves its coordinate at 0.0.
      double longitude = 0.0D;
      double latitude = 0.0D;

      // Reads field headers until the end offset from the object header: id 2 is latitude and id 3
      // is longitude. Any other id is skipped, so extra fields don't break reading.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               longitude = SafeParcelReader.readDouble(parcel, header);
            }
         } else {
            latitude = SafeParcelReader.readDouble(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end offset before the LatLng is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new LatLng(latitude, longitude);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LatLng[size];
   }
}
