/*
 * Immutable holder for two String values, set in the constructor and read through public final
 * fields.
 */
package unnamed;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
