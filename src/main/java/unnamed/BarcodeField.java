/*
 * An immutable label and value pair that is written to a Parcel and rebuilt from it, so it can
 * travel in an Intent extra.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One field of a scanned barcode (label and value), handed back to the caller of the scanner in
 * the result extra "DATA".
 */
public class BarcodeField implements Parcelable {

    public static final Creator<BarcodeField> CREATOR = new Creator<BarcodeField>() {
        @Override
        public BarcodeField createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the label,
            // matching the order in which writeToParcel writes them.
            return new BarcodeField(in.readString(), in.readString());
        }

        @Override
        public BarcodeField[] newArray(int size) {
            return new BarcodeField[size];
        }
    };

    public final String label;
    public final String value;

    public BarcodeField(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Zero, because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay label then value for createFromParcel to rebuild the object
        // correctly.
        dest.writeString(label);
        dest.writeString(value);
    }
}
