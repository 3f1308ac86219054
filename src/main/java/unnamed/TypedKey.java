/*
 * An immutable pair of an int typeCode and a String label, with equality over both fields, that
 * can be written to a Parcel. writeToParcel writes typeCode as field 1 and label as field 2 inside
 * an object header. CREATOR, a KeyPairCreator, is the Parcelable hook used to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedKey extends AbstractParcelable {
    public static final Parcelable.Creator<TypedKey> CREATOR = new KeyPairCreator();
    public final int typeCode;
    public final String label;

    public TypedKey(int typeCode, String label) {
        this.typeCode = typeCode;
        this.label = label;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TypedKey)) {
            return false;
        }
        TypedKey other = (TypedKey) object;
        return other.typeCode == this.typeCode && FloatHashing.equal(other.label, this.label);
    }

    @Override
    public final int hashCode() {
        // Hashes on typeCode alone, which agrees with equals; keys that differ only in label land
        // in the same bucket.
        return this.typeCode;
    }

    @Override
    public final String toString() {
        int typeCode = this.typeCode;
        String label = this.label;
        // Capacity of label length plus 12 covers an int's up to 11 characters and the colon;
        // typeCode 7 with label "a" gives "7:a".
        return new StringBuilder(String.valueOf(label).length() + 12).append(typeCode).append(":").append(label).toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.typeCode);
        ParcelWriter.writeString(out, 2, this.label, false);
        // Closes the header opened at the start, so both fields must be written in between.
        ParcelWriter.finishObjectHeader(out, header);
    }
}
