/*
 * True when both references are identical, including both null, or lhs.equals(rhs).
 */
package unnamed;

public final class ObjectsCompat extends ObjectsBase {
    public static boolean equalsNullSafe(final Object lhs, final Object rhs) {
        return (lhs == rhs) || (lhs != null && lhs.equals(rhs));
    }
}
