/*
 * Reads an IntBoolBool back out of a Parcel. A loop runs until the data position reaches the bound
 * taken before it starts, and for each header the switch fills the int from case 1 and the two
 * flags from cases 2 and 3. Any other case goes to the default branch. Fields that never appear
 * keep 0 and false, and after the loop the result is built from the three values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

    public final class IntBoolBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.l(header)) {
                case 1: {
                    intValue = SafeParcelReader.v(parcel, header);
                    break;
                }
                case 2: {
                    firstFlag = SafeParcelReader.m(parcel, header);
                    break;
                }
                case 3: {
                    secondFlag = SafeParcelReader.m(parcel, header);
                    break;
                }
                // A field number other than 1, 2 or 3 goes here instead of failing, so the loop
                // carries on with the next header.
                default: {
                    SafeParcelReader.B(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new IntBoolBool(intValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolBool[size];
    }
}
