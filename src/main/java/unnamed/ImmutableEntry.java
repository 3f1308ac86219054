/*
 * Pairs a key and a value in two final public fields, with value-based equals and hashCode and a
 * "key=value" toString. Only the references are fixed, so mutable keys or values can still change.
 */
package unnamed;

import java.io.Serializable;

final class ImmutableEntry<K, V> implements Serializable {
    public final K key;
    public final V value;

    public ImmutableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public boolean equals(Object object) {
        // Type arguments are not checked, so entries with equal contents are equal whatever their
        // declared types.
        if(!(object instanceof ImmutableEntry)) {
            return false;
        }
        ImmutableEntry that = (ImmutableEntry)object;
        // Null keys or values equal only other nulls.
        return (this.key == null ? that.key == null : this.key.equals(that.key)) &&
                (this.value == null ? that.value == null : this.value.equals(that.value));
    }

    public int hashCode() {
        // XOR of the two hashes, with null counting as 0. A pair whose key equals its value hashes
        // to 0.
        return (this.key == null ? 0 : this.key.hashCode()) ^
                (this.value == null ? 0 : this.value.hashCode());
    }

    public String toString() {
        return key + "=" + value;
    }
}
