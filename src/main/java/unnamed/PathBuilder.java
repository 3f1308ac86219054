package unnamed;

public class PathBuilder {
    boolean hasCurve() {
        return false;
    }

    public void applyPoint(float x, float y, float lineWidthPx, EdgePath p) {
        p.lineTo(x, 0.0f);
    }
}
