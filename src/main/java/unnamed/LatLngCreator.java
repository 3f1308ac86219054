package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a parcel into com.google.android.gms.maps.model.a.
 */
public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        float firstValue = 0.0f;
        float secondValue = 0.0f;
        // Field id 2 fills the first constructor argument and id 3 the second. Any other id takes
        // the skip branch. A missing field leaves its value at 0.0f.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.B(parcel, header);
                } else {
                    secondValue = SafeParcelReader.r(parcel, header);
                }
            } else {
                firstValue = SafeParcelReader.r(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new com.google.android.gms.maps.model.a(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.maps.model.a[size];
    }
}
