/*
 * Holds a protobuf-style message either as a parsed value or as cached bytes, and converts between
 * the two on demand. toByteString serializes the value once and caches the result, and setValue
 * drops both caches. equals compares values when both sides have one and bytes when neither does;
 * otherwise it fills the missing side from the other's default instance. The lazy fills use
 * double-checked locking on volatile fields.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzhc;

public class LazyMessageField {
    private static final com.google.android.gms.internal.vision.b1 emptyRegistry;

    static {
        emptyRegistry = com.google.android.gms.internal.vision.b1.b();
    }

    private com.google.android.gms.internal.vision.k0 delayedBytes;
    private volatile ProtoMessage value;

    private volatile com.google.android.gms.internal.vision.k0 cachedBytes;

    /**
     * When no value is held, stores the given default instance together with the k0.o constant as
     * bytes. The catch arm does the same, so the outcome never depends on which path ran.
     */
    private final ProtoMessage ensureValue(ProtoMessage defaultInstance) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        // never taken; lets the checked parse exception be caught below
                        if (false) {
                            throw (zzhc) null;
                        }
                        this.value = defaultInstance;
                        this.cachedBytes = com.google.android.gms.internal.vision.k0.o;
                    } catch (zzhc e) {
                        this.value = defaultInstance;
                        this.cachedBytes = com.google.android.gms.internal.vision.k0.o;
                    }
                }
            }
        }
        return this.value;
    }

    public final com.google.android.gms.internal.vision.k0 toByteString() {
        // Reads the cache without locking first. The second check inside the lock stops two
        // threads from both serializing.
        if (cachedBytes != null) {
            return cachedBytes;
        }
        synchronized (this) {
            if (cachedBytes != null) {
                return cachedBytes;
            }
            if (this.value == null) {
                this.cachedBytes = com.google.android.gms.internal.vision.k0.o;
            } else {

                this.cachedBytes = this.value.toBytes();
            }
            return this.cachedBytes;
        }
    }

    /**
     * Uses the cached bytes' size first, then the value's computed size, and returns 0 when
     * neither is set. It fills neither cache.
     */
    public final int getSerializedSize() {
        if (this.cachedBytes != null) {
            return this.cachedBytes.size();
        }
        if (this.value != null) {
            return this.value.computeSize();
        }
        return 0;
    }

    /**
     * Returns the previous value, which may be null. Clearing both byte caches makes the next
     * toByteString serialize newValue.
     */
    public final ProtoMessage setValue(ProtoMessage newValue) {
        ProtoMessage previous = this.value;
        this.delayedBytes = null;
        this.cachedBytes = null;
        this.value = newValue;
        return previous;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyMessageField)) {
            return false;
        }
        LazyMessageField other = (LazyMessageField) obj;
        ProtoMessageBase localValue = this.value;
        ProtoMessageBase otherValue = other.value;
        if (localValue == null && otherValue == null) {
            return toByteString().equals(other.toByteString());
        } else if (localValue != null && otherValue != null) {
            return localValue.equals(otherValue);
        } else if (localValue != null) {
            return localValue.equals(other.ensureValue(localValue.getDefaultInstance()));
        } else {
            return ensureValue(otherValue.getDefaultInstance()).equals(otherValue);
        }
    }

    /**
     * A constant hash stays consistent with equals whichever representation each side holds, but
     * every instance collides in hash tables.
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
