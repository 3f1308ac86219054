/*
 * Holds one layout id constant, set once in a static initializer.
 */
package unnamed;

public final class ResourceIds {

    public static final int layoutId;

    static {
        layoutId = 2131099690;
    }
}
