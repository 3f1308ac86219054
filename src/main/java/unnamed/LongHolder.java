/*
 * Holds one public mutable long and passes 1 to the t60 constructor.
 */
package unnamed;

public final class LongHolder extends t60 {
    public long value;

    public LongHolder() {
        super(1);
    }
}
