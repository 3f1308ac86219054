/*
 * Rebuilds a Record from a SafeParcel-encoded parcel. validateObjectHeader gives the position
 * where the object ends, and each field header before that point is read in turn. Ids 2 through 15
 * are read as strings, and any other id is skipped. ensureAtEnd then checks that reading stopped
 * exactly at that end, and the strings go to the Record constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import model.Record;

public final class ResultParcelCreator implements Parcelable.Creator {
   public final Object[] newArray(int size) {
      // Returns an array for Parcelable framework use; its elements start null.
      return new Record[size];
   }

   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Every field starts null, so any id absent from the parcel stays null. For example, a
      // parcel carrying only ids 3 and 7 yields a Record with twelve null arguments.
      String field2 = null;
      String field3 = field2;
      String field4 = field2;
      String field5 = field2;
      String field6 = field2;
      String field7 = field2;
      String field8 = field2;
      String field9 = field2;
      String field10 = field2;
      String field11 = field2;
      String field12 = field2;
      String field13 = field2;
      String field14 = field2;
      String field15 = field2;

      // Fields may arrive in any order, and a repeated id overwrites the earlier value.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            field2 = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            field3 = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            field4 = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            field5 = SafeParcelReader.createString(parcel, header);
            break;
         case 6:
            field6 = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            field7 = SafeParcelReader.createString(parcel, header);
            break;
         case 8:
            field8 = SafeParcelReader.createString(parcel, header);
            break;
         case 9:
            field9 = SafeParcelReader.createString(parcel, header);
            break;
         case 10:
            field10 = SafeParcelReader.createString(parcel, header);
            break;
         case 11:
            field11 = SafeParcelReader.createString(parcel, header);
            break;
         case 12:
            field12 = SafeParcelReader.createString(parcel, header);
            break;
         case 13:
            field13 = SafeParcelReader.createString(parcel, header);
            break;
         case 14:
            field14 = SafeParcelReader.createString(parcel, header);
            break;
         case 15:
            field15 = SafeParcelReader.createString(parcel, header);
            break;
         default:
            // Skipping an unknown id keeps the read position in step, so extra fields written to
            // the parcel do not break parsing.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new Record(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15);
   }
}
