/*
 * Rebuilds a ValueTypes.DoublePair from a parcel. Field ids 2 and 3 fill the first and second
 * double, and any other id is passed to B. Either value stays 0.0 when its field is absent, and
 * the loop runs until the parcel position reaches the bound returned by C.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ValueTypes.DoublePair[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        double firstDouble = 0.0d;
        int parcelLength = SafeParcelReader.C(parcel);
        double secondDouble = 0.0d;

        while (parcel.dataPosition() < parcelLength) {
            int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.l(header)) {
                case 2:
                    firstDouble = SafeParcelReader.p(parcel, header);
                    break;
                case 3:
                    secondDouble = SafeParcelReader.p(parcel, header);
                    break;
                default:
                    SafeParcelReader.B(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, parcelLength);
        return new ValueTypes.DoublePair(firstDouble, secondDouble);
    }
}
