package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.C(parcel);
        Status status = null;
        ResultPayload payload = null;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.l(header)) {
                case 1:
                    status = SafeParcelReader.e(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    payload = SafeParcelReader.e(parcel, header, ResultPayload.CREATOR);
                    break;
                default:
                    SafeParcelReader.B(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, i);
        return new StatusResult(status, payload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusResult[i];
    }
}
