package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop keeps reading until dataPosition reaches end.
        int end = SafeParcelReader.C(parcel);
        Float f = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int t = SafeParcelReader.t(parcel);
            int l = SafeParcelReader.l(t);
            // A header whose l value is 2 fills i and 3 fills f; any other goes to B. If either is
            // absent, i stays 0 and f stays null.
            if (l != 2) {
                if (l != 3) {
                    SafeParcelReader.B(parcel, t);
                } else {
                    f = SafeParcelReader.s(parcel, t);
                }
            } else {
                i = SafeParcelReader.v(parcel, t);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ParcelResult(i, f);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelResult[i];
    }
}
