/*
 * Three-way int comparison yielding -1, 0 or 1 through comparisons only, so no subtraction
 * overflow.
 */
package unnamed;

public final class IntCompare {
    public static int compare(int i, int i2) {
        return i == i2 ? 0 : i < i2 ? -1 : 1;
    }
}
