/*
 * Parcelable creator that rebuilds NetworkConfig objects from SafeParcel-encoded data. It reads
 * tagged fields until the object's end position, keeps defaults for any field that is absent, and
 * skips ids it does not know.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NetworkConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new NetworkConfig[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults, 1 for the ints and -1 for the longs.
        int firstInt = 1;
        long firstLong = -1;
        long secondLong = -1;
        int secondInt = 1;
        // Fields can arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondLong = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field ids 1, 2, 3 and 4 map in order to the constructor's four arguments.
        return new NetworkConfig(firstInt, secondInt, firstLong, secondLong);
    }
}
