/*
 * Two int constants, each assigned once in the static initializer.
 */
package unnamed;

public final class LayoutIds {

    public static final int LAYOUT_PRIMARY;

    public static final int LAYOUT_SECONDARY;

    static {
        LAYOUT_PRIMARY = 2131427330;
        LAYOUT_SECONDARY = 2131427344;
    }
}
