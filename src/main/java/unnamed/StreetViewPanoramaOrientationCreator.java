/*
 * Builds StreetViewPanoramaOrientation objects from SafeParcel data, field by field, so Parcel can
 * recreate them; newArray gives typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Reads a parcel into StreetViewPanoramaOrientation.
 */
public final class StreetViewPanoramaOrientationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object's header and returns the offset where its fields
        // end; the loop reads fields until that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float firstValue = 0.0f;
        float secondValue = 0.0f;
        // Field id 2 fills the first constructor argument and id 3 the second. Any other id takes
        // the skip branch. A missing field leaves its value at 0.0f.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondValue = SafeParcelReader.readFloat(parcel, header);
                }
            } else {
                firstValue = SafeParcelReader.readFloat(parcel, header);
            }
        }
        // ensureAtEnd throws if reading did not stop exactly at end, so a malformed parcel fails
        // here instead of yielding an object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOrientation(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaOrientation[size];
    }
}
