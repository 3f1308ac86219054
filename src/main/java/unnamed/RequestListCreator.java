package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RequestListCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int versionCode = 0;
		ArrayList dataSources = null;
		int end = SafeParcelReader.C(parcel);

		// Fields are read by id until the end position. Ids other than 1 and 2 take the default
		// branch, and fields that are absent stay 0 and null.
		while (parcel.dataPosition() < end) {
			int index = SafeParcelReader.t(parcel);
			switch (SafeParcelReader.l(index)) {
				case 1:
					versionCode = SafeParcelReader.v(parcel, index);
					break;
				case 2:
					dataSources = SafeParcelReader.j(parcel, index, RequestItem.CREATOR);
					break;
				default:
					SafeParcelReader.B(parcel, index);
			}
		}

		SafeParcelReader.k(parcel, end);
		return new RequestList(versionCode, dataSources);
	}

	@Override
	public final Object[] newArray(int size) {
		return new RequestList[size];
	}
}
