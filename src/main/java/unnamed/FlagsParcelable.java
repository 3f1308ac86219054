/*
 * Immutable holder of six booleans that writes them into a Parcel as numbered fields. The getters
 * are the only way to read them, and the static CREATOR, a FlagsParcelableCreator, is the object
 * Android uses to rebuild instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Six boolean flags written to a parcel.
 */
public final class FlagsParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsParcelableCreator();
    private final boolean first;
    private final boolean second;
    private final boolean third;
    private final boolean fourth;
    private final boolean fifth;
    private final boolean sixth;

    public FlagsParcelable(boolean first, boolean second, boolean third, boolean fourth,
                           boolean fifth, boolean sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final boolean getFirst() {
        return first;
    }

    public final boolean getSecond() {
        return second;
    }

    public final boolean getThird() {
        return third;
    }

    public final boolean getFourth() {
        return fourth;
    }

    public final boolean getFifth() {
        return fifth;
    }

    public final boolean getSixth() {
        return sixth;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // begin returns a start position that end needs, so every field write must sit between
        // these two calls on the same dest.
        int startOfItem = ParcelWriter2.begin(dest);
        // Each flag goes out under its own field number, 1 for first through 6 for sixth.
        ParcelWriter2.writeBoolean(dest, 1, getFirst());
        ParcelWriter2.writeBoolean(dest, 2, getSecond());
        ParcelWriter2.writeBoolean(dest, 3, getThird());
        ParcelWriter2.writeBoolean(dest, 4, getFourth());
        ParcelWriter2.writeBoolean(dest, 5, getFifth());
        ParcelWriter2.writeBoolean(dest, 6, getSixth());
        ParcelWriter2.end(dest, startOfItem);
    }

}
