/*
 * An ID3 frame holding an owner string, passed to the superclass and read back as id, together
 * with raw private bytes. Frames compare and hash by id and byte contents. A frame travels through
 * a Parcel as the id string followed by the byte array.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivateDataFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivateDataFrame> CREATOR = new Parcelable.Creator<PrivateDataFrame>() {
        @Override
        public PrivateDataFrame createFromParcel(Parcel parcel) {
            return new PrivateDataFrame(parcel);
        }

        @Override
        public PrivateDataFrame[] newArray(int size) {
            return new PrivateDataFrame[size];
        }
    };
    public final byte[] data;

    public PrivateDataFrame(String owner, byte[] privateData) {
        super(owner);
        this.data = privateData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, and Arrays.equals treats two null arrays as equal.
        if (obj != null && PrivateDataFrame.class == obj.getClass()) {
            PrivateDataFrame other = (PrivateDataFrame) obj;
            return this.id.equals(other.id) && Arrays.equals(this.data, other.data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31, so the hash mixes id and array contents, matching the fields equals
        // compares.
        return ((this.id.hashCode() + 527) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, which reads the string first and then the
        // byte array.
        dest.writeString(this.id);
        dest.writeByteArray(this.data);
    }

    PrivateDataFrame(Parcel in) {
        super(in.readString());
        this.data = in.createByteArray();
    }
}
