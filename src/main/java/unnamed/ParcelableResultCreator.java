/*
 * Rebuilds a ReviewResponse from a Parcel by reading one field header at a time while the data
 * position is below end. Field 1 becomes the result code. Field 2 becomes a ReviewRequestParams
 * read through its CREATOR. Any other field is passed to SafeParcelReader.B.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // A field missing from the parcel leaves its default here: 0 for the result code and null
        // for the parameters.
        int resultCode = 0;
        ReviewRequestParams reviewRequestParams = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.B(parcel, header);
                    continue;
                }
                case 2: {
                    reviewRequestParams = SafeParcelReader.createParcelable(parcel, header, ReviewRequestParams.CREATOR);
                    continue;
                }
                // Case 1 falls out of the switch to the read below it. Every other case continues
                // the loop and never reaches that line.
                case 1:
            }
            resultCode = SafeParcelReader.v(parcel, header);
        }
        SafeParcelReader.k(parcel, end);
        return new ReviewResponse(resultCode, reviewRequestParams);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewResponse[size];
    }
}
