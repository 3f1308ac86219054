/*
 * Rebuilds a MapMarkerOptions from a SafeParcel-encoded Parcel. It reads field headers until the
 * object's end offset, stores each known field id in a local, and passes the locals to the
 * constructor. Ids missing from the parcel keep the defaults set here, so a partial stream still
 * yields an object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Checks the object header and returns the absolute position where this object's data
        // ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String str = null;
        String str2 = null;
        IBinder iBinder = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        // Unlike the other floats, the values for ids 12 and 14 default to 0.5 and 1.0 when they
        // are absent.
        float f6 = 0.5f;
        float f7 = 0.0f;
        float f8 = 1.0f;
        while (parcel.dataPosition() < end) {
            int t = SafeParcelReader.readHeader(parcel);
            // The field id, not the position in the stream, decides the target, so fields may come
            // in any order; a repeated id keeps the last value read.
            switch (SafeParcelReader.getFieldId(t)) {
                case 2:
                    latLng = (LatLng) SafeParcelReader.createParcelable(parcel, t, LatLng.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, t);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, t);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, t);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, t);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, t);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, t);
                    break;
                case 9:
                    z2 = SafeParcelReader.readBoolean(parcel, t);
                    break;
                case 10:
                    z3 = SafeParcelReader.readBoolean(parcel, t);
                    break;
                case 11:
                    f3 = SafeParcelReader.readFloat(parcel, t);
                    break;
                case 12:
                    f6 = SafeParcelReader.readFloat(parcel, t);
                    break;
                case 13:
                    f7 = SafeParcelReader.readFloat(parcel, t);
                    break;
                case 14:
                    f8 = SafeParcelReader.readFloat(parcel, t);
                    break;
                case 15:
                    f4 = SafeParcelReader.readFloat(parcel, t);
                    break;
                default:
                    // An unknown id is skipped by its declared size, so a writer that adds fields
                    // does not break this reader.
                    SafeParcelReader.skipUnknownField(parcel, t);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order: the booleans (ids 8 to 10) come before
        // id 11, and id 15 is passed last.
        return new MapMarkerOptions(latLng, str, str2, iBinder, f, f2, z, z2, z3, f3, f6, f7, f8, f4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MapMarkerOptions[i];
    }
}
