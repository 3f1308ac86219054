/*
 * Lets an Intent travel inside a Parcel. writeToParcel stores the intent as field 1 inside an
 * object header, and the CREATOR builds the object back by reading that field.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable wrapping {@link android.content.Intent}
 */
public final class ParcelableIntent extends ParcelableBase {
    private Intent intent;

    /**
     * Android looks up a public static field named CREATOR when unparcelling, so this field's name
     * and type must stay as they are.
     */
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new ParcelableIntentCreator();

    public ParcelableIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns the intent parcelled into {@link ParcelableIntent}
     */
    public final Intent getIntent() {
        return intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header brackets the fields so a reader knows where this object ends.
        int headerStart = ParcelWriter2.beginObjectHeader(out);
        // The intent is written as field 1; the reading creator must use the same id.
        ParcelWriter2.writeParcelable(out, 1, this.intent, flags, false);
        ParcelWriter2.finishObjectHeader(out, headerStart);
    }
}
