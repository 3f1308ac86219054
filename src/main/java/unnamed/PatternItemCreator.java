/*
 * Rebuilds a PatternItem from a Parcel in the SafeParcel layout. The object header gives the end
 * position, each field header is read and dispatched by its field id, and the collected values go
 * to the PatternItem constructor. newArray gives the typed array that Parcelable needs.
 */
package unnamed;

import com.google.android.gms.maps.model.PatternItem;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PatternItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop keeps reading until dataPosition reaches end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Float f = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int t = SafeParcelReader.readHeader(parcel);
            int l = SafeParcelReader.getFieldId(t);
            // A header whose l value is 2 fills i and 3 fills f; any other goes to B. If either is
            // absent, i stays 0 and f stays null.
            if (l != 2) {
                if (l != 3) {
                    // Skipping by the field's stored size keeps the read aligned, so extra fields
                    // from another writer do not break parsing.
                    SafeParcelReader.skipUnknownField(parcel, t);
                } else {
                    f = SafeParcelReader.readFloatObject(parcel, t);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, t);
            }
        }
        // Checks that the read stopped exactly at end, so a field that overran the object is
        // caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PatternItem(i, f);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PatternItem[i];
    }
}
