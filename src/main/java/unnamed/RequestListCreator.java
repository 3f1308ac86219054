/*
 * Rebuilds a TelemetryData from a SafeParcel-encoded Parcel. The object header gives the end
 * position, then each field header is read in turn. Field 1 is taken as the version code and field
 * 2 as a typed list of MethodInvocation. Any other id is skipped, so unknown fields do not stop
 * the read. A field that never appears leaves 0 or null.
 */
package unnamed;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RequestListCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int versionCode = 0;
		ArrayList dataSources = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);

		while (parcel.dataPosition() < end) {
			int index = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(index)) {
				case 1:
					versionCode = SafeParcelReader.readInt(parcel, index);
					break;
				case 2:
					dataSources = SafeParcelReader.createTypedList(parcel, index, MethodInvocation.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, index);
			}
		}

		// Checks that reading stopped exactly at the end position computed from the object header.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new TelemetryData(versionCode, dataSources);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TelemetryData[size];
	}
}
