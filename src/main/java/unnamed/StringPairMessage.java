/*
 * Holds two strings, label and value, in a BaseMessage subclass and overrides its hooks a, d, e,
 * clone, equals and hashCode. Both strings start empty. a and d skip any null or empty string, so
 * they agree on which of the two numbered entries is present, and each then defers to the base
 * class. clone, e and copyBase all route through the base class copyBase. Equality and hashing
 * compare both strings and treat a null extension holder the same as an empty one.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.t2;
import com.google.android.gms.internal.clearcut.u2;
import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzft;

public final class StringPairMessage extends BaseMessage implements Cloneable {
    /**
     * A shared zero-length array, created on the first emptyArray call. It is volatile so the
     * unlocked first read sees a fully built array.
     */
    private static volatile StringPairMessage[] cachedEmptyArray = null;

    private String label;
    private String value;

    /**
     * Both strings start as "", which a and d treat as absent.
     */
    public StringPairMessage() {
        this.label = "";
        this.value = "";
        this.extensionHolder = null;
        this.d = -1;
    }

    private StringPairMessage cloneSelf() {
        try {
            return (StringPairMessage) super.copyBase();
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException becomes an AssertionError, so clone declares no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public static StringPairMessage[] emptyArray() {
        if (cachedEmptyArray == null) {
            // The second null test inside ProtoLocks.lock keeps two racing callers from each
            // creating an array.
            synchronized (ProtoLocks.lock) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new StringPairMessage[0];
                }
            }
        }
        return cachedEmptyArray;
    }

    @Override
    public final void a(t2 output) throws zzbn.zzc, zzft {
        String str = this.label;
        // Passes label with 1 and value with 2 to output.c, each only when it is non-null and
        // non-empty.
        if (str != null && !str.equals("")) {
            output.c(1, this.label);
        }
        String str2 = this.value;
        if (str2 != null && !str2.equals("")) {
            output.c(2, this.value);
        }
        super.a(output);
    }

    @Override
    public final Object clone() {
        return cloneSelf();
    }

    @Override
    public final u2 e() throws CloneNotSupportedException {
        return (StringPairMessage) this.clone();
    }

    @Override
    protected final int d() {
        int computeSerializedSize = super.d();
        String str = this.label;
        if (str != null && !str.equals("")) {
            computeSerializedSize += t2.h(1, this.label);
        }
        String str2 = this.value;
        // Applies the same null-or-empty rule as a to decide whether t2.h for the value is added.
        return (str2 == null || str2.equals("")) ? computeSerializedSize : computeSerializedSize + t2.h(2, this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringPairMessage)) {
            return false;
        }
        StringPairMessage stringPairMessage = (StringPairMessage) obj;
        String str = this.label;
        if (str == null) {
            if (stringPairMessage.label != null) {
                return false;
            }
        } else if (!str.equals(stringPairMessage.label)) {
            return false;
        }
        String str2 = this.value;
        if (str2 == null) {
            if (stringPairMessage.value != null) {
                return false;
            }
        } else if (!str2.equals(stringPairMessage.value)) {
            return false;
        }
        ExtensionHolder extensionHolder = this.extensionHolder;
        // A non-empty holder must equal the other message's holder. Otherwise the other holder
        // must be null or empty, so null and empty holders compare equal.
        if (extensionHolder != null && !extensionHolder.isEmpty()) {
            return this.extensionHolder.equals(stringPairMessage.extensionHolder);
        }
        ExtensionHolder extensionHolder2 = stringPairMessage.extensionHolder;
        return extensionHolder2 == null || extensionHolder2.isEmpty();
    }

    @Override
    public final BaseMessage copyBase() throws CloneNotSupportedException {
        return (StringPairMessage) clone();
    }

    @Override
    public final int hashCode() {
        // Folds the class name, label, value and a non-empty extension holder together with
        // multiplier 31. Null strings and null or empty holders add 0, matching equals.
        int hashCode = ((StringPairMessage.class.getName().hashCode() + 527) * 31);
        String str = this.label;
        int hashCode2 = 0;
        int hashCode3 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.value;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ExtensionHolder extensionHolder = this.extensionHolder;
        if (extensionHolder != null && !extensionHolder.isEmpty()) {
            hashCode2 = this.extensionHolder.hashCode();
        }
        return hashCode4 + hashCode2;
    }
}
