/*
 * Immutable holder of four edge offsets and a spacing value, all fixed in the constructor; getters
 * expose spacing, top and bottom.
 */
package unnamed;

public class BoxSpacing {
    private final int left;

    private final int top;

    private final int right;

    private final int bottom;

    private final int spacing;

    /**
     * Values are stored as given, with no range checks, so negative or zero values pass through.
     */
    public BoxSpacing(int left, int top, int right, int bottom, int spacing) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spacing = spacing;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }
}
