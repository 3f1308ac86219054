/*
 * Carries an IntentSender together with an optional fill-in Intent and a pair of flag ints, and
 * lets it travel through a Parcel. Callers build it with Builder, which starts from the sender and
 * leaves the fill-in Intent null and both flags 0 until they are set. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: sender, fill-in Intent, mask, values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class IntentSenderRequest implements Parcelable {
    private final Intent fillInIntent;
    private final int flagsMask;
    private final int flagsValues;
    private final IntentSender intentSender;
    /**
     * Android uses this creator to rebuild requests from a Parcel through the Parcel constructor,
     * and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator<IntentSenderRequest>() {
        @Override
        public IntentSenderRequest createFromParcel(Parcel inParcel) {
            return new IntentSenderRequest(inParcel);
        }

        @Override
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };
    
    
    IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
    
    public Intent getFillInIntent() {
        return this.fillInIntent;
    }
    
    public int getFlagsMask() {
        return this.flagsMask;
    }
    
    public int getFlagsValues() {
        return this.flagsValues;
    }
    
    
    public IntentSender getIntentSender() {
        return this.intentSender;
    }
    
    
    @Override
    public int describeContents() {
        // 0 reports that the flattened form holds no file descriptors or other special objects.
        return 0;
    }
    
    
    /**
     * The write order here is the contract the Parcel constructor reads back; changing one without
     * the other mixes up the two ints or the two parcelables.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
    
    IntentSenderRequest(Parcel parcel) {
        // Each parcelable is read with its own class's loader, in the order writeToParcel wrote
        // it.
        this.intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
        this.fillInIntent = parcel.readParcelable(Intent.class.getClassLoader());
        this.flagsMask = parcel.readInt();
        this.flagsValues = parcel.readInt();
    }
    
    public static final class Builder {
        private Intent fillInIntent;
        private int flagsMask;
        private int flagsValues;
        private IntentSender intentSender;
        
        
        public Builder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }
        
        public IntentSenderRequest build() {
            return new IntentSenderRequest(this.intentSender, this.fillInIntent, this.flagsMask, this.flagsValues);
        }
        
        public Builder setFillInIntent(Intent intent) {
            this.fillInIntent = intent;
            return this;
        }
        
        /**
         * The arguments come as values then mask, while the request's constructor takes mask then
         * values, so a call like setFlags(values, mask) stores each into its matching field.
         */
        public Builder setFlags(int values, int mask) {
            this.flagsValues = values;
            this.flagsMask = mask;
            return this;
        }
    }
}
