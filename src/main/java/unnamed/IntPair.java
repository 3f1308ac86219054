/*
 * Immutable holder for two int values, set once in the constructor and read through public final
 * fields.
 */
package unnamed;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
