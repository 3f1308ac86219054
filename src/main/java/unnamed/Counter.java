/*
 * Serializable mutable int; toString prints just the number, e.g. "5".
 */
package unnamed;

import java.io.Serializable;

public final class Counter implements Serializable {
    public int count;

    @Override
    public String toString() {
        return String.valueOf(this.count);
    }
}
