/*
 * Simplest path step: reports no curve and draws a line to (x, 0), ignoring y and the line width.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public class PathBuilder {
    boolean hasCurve() {
        return false;
    }

    public void applyPoint(float x, float y, float lineWidthPx, ShapePath p) {
        p.lineTo(x, 0.0f);
    }
}
