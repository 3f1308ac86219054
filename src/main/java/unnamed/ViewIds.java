/*
 * Holds one int view id constant, rootViewId, for code that needs it.
 */
package unnamed;

public final class ViewIds {
    public static final int rootViewId = 2131363234;
}
