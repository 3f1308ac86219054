/*
 * Rebuilds a ReviewInfo from a parcel by reading a PendingIntent and then an int, where any
 * nonzero int becomes true, so writers must use that order.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class PendingIntentParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(IntentParcelable.class.getClassLoader());
		return new ReviewInfo(pendingIntent, parcel.readInt() != 0);
	}

	@Override
	public final Object[] newArray(int i) {
		return new IntentParcelable[i];
	}
}
