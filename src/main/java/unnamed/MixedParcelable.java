/*
 * Writes an int array, a boxed Integer, a boxed Float, a String and an int into a Parcel as fields
 * tagged 1 to 5 inside one header-delimited block, and CREATOR rebuilds instances from that
 * layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding fields of mixed types.
 */
public final class MixedParcelable extends ParcelableBase {

  public static final Parcelable.Creator<MixedParcelable> CREATOR = new ResultParcelCreator2();

  public final int[] values;
  public final Integer count;
  public final Float ratio;
  private final String label;
  public final int flags;

  public MixedParcelable(int[] values, Integer count, Float ratio, String label, int flags) {
    this.values = values;
    this.count = count;
    this.ratio = ratio;
    this.label = label;
    this.flags = flags;
  }

  @Override
  public final void writeToParcel(Parcel out, int parcelFlags) {
    // The position from beginHeader is handed to finishHeader after the last field, so the block
    // brackets all five writes.
    int pos = ParcelWriter2.beginHeader(out);
    ParcelWriter2.writeIntArray(out, 1, values, false);
    ParcelWriter2.writeIntegerObject(out, 2, count, false);
    ParcelWriter2.writeFloatObject(out, 3, ratio, false);
    ParcelWriter2.writeString(out, 4, label, false);
    ParcelWriter2.writeInt(out, 5, flags);
    ParcelWriter2.finishHeader(out, pos);
  }
}
