/*
 * Immutable nine-field record that can be sent through a Parcel. writeToParcel tags each field
 * with a fixed id from 1 to 9 inside one object header. Those ids and their types form the format
 * that readers using CREATOR expect, so changing an id or its order changes what a reader finds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordParcel extends ParcelableBase {
    /**
     * Parcels are rebuilt through CapabilityRecordCreator, which must agree with the ids written
     * below.
     */
    public static final Parcelable.Creator<RecordParcel> CREATOR = new CapabilityRecordCreator();
    private final int code;
    private final int status;
    private final int kind;
    private final long startTime;
    private final long endTime;
    private final String title;
    private final String description;
    private final int minValue;
    private final int maxValue;

    public RecordParcel(int code, int status, int kind, long startTime, long endTime, String title, String description, int minValue, int maxValue) {
        this.code = code;
        this.status = status;
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keeps the position returned when the header is started. finishObjectHeader receives it
        // so that all nine writes in between are enclosed in one object.
        int beginObjectHeader = ParcelWriter2.beginObjectHeader(parcel);
        ParcelWriter2.writeInt(parcel, 1, this.code);
        ParcelWriter2.writeInt(parcel, 2, this.status);
        ParcelWriter2.writeInt(parcel, 3, this.kind);
        // startTime and endTime are written as longs with ids 4 and 5, and the remaining fields
        // are ints except the two strings.
        ParcelWriter2.writeLong(parcel, 4, this.startTime);
        ParcelWriter2.writeLong(parcel, 5, this.endTime);
        ParcelWriter2.writeString(parcel, 6, this.title, false);
        ParcelWriter2.writeString(parcel, 7, this.description, false);
        ParcelWriter2.writeInt(parcel, 8, this.minValue);
        ParcelWriter2.writeInt(parcel, 9, this.maxValue);
        ParcelWriter2.finishObjectHeader(parcel, beginObjectHeader);
    }
}
