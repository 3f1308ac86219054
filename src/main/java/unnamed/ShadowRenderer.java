/*
 * Paints soft shadows for straight edges and rounded corners with gradients that fade from a start
 * colour to transparent. setShadowColor derives three alpha levels from one colour. drawEdge fills
 * a rectangle with a linear gradient and drawCorner fills an arc wedge with a radial one, each
 * under the caller's matrix. The colour and position arrays are static, so all instances share
 * them and rewrite them on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    private static final int[] cornerColors;
    private static final float[] cornerPositions;
    private static final int[] edgeColors;
    private static final float[] edgePositions;
    private final Paint cornerPaint;
    private Path cornerPath;
    private final Paint edgePaint;
    private final Paint fillPaint;
    private int endColor;
    private int midColor;
    private Paint shadowPaint;
    private int startColor;

    public ShadowRenderer() {
        // -16777216 is 0xFF000000, opaque black; only its RGB part survives setShadowColor.
        this(-16777216);
    }

    public void drawCorner(Canvas canvas, Matrix matrix, RectF rectF, int i, float f, float f2) {
        // A negative sweep takes the inner-corner branch: colours run outward transparent, end,
        // mid, start, and neither the path nor the rectangle is changed.
        boolean z = f2 < 0.0f;
        Path path = this.cornerPath;
        if (z) {
            int[] iArr = cornerColors;
            iArr[0] = 0;
            iArr[1] = this.endColor;
            iArr[2] = this.midColor;
            iArr[3] = this.startColor;
        } else {
            // Wedge of the shape's own corner, later cut out so the shadow is not painted over the
            // shape.
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f, f2);
            path.close();
            float f3 = (float) (-i);
            // Grows the caller's rectangle by i on every side, so the radius also covers the
            // shadow band.
            rectF.inset(f3, f3);
            int[] iArr2 = cornerColors;
            iArr2[0] = 0;
            iArr2[1] = this.startColor;
            iArr2[2] = this.midColor;
            iArr2[3] = this.endColor;
        }
        float width = rectF.width() / 2.0f;
        if (width <= 0.0f) {
            return;
        }
        // The gradient begins at the inner edge of the band: a 20-wide rect with i = 4 gives
        // radius 10, f4 = 0.6 and positions 0, 0.6, 0.8, 1.
        float f4 = 1.0f - (((float) i) / width);
        float[] fArr = cornerPositions;
        fArr[1] = f4;
        fArr[2] = f4 + ((1.0f - f4) / 2.0f);
        this.cornerPaint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, cornerColors, fArr, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        if (!z) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.shadowPaint);
        }
        canvas.drawArc(rectF, f, f2, true, this.cornerPaint);
        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF rectF, int i) {
        // Changes the caller's rect so the top moves up by i and the bottom stays: top 10, bottom
        // 10, i 5 becomes top 5, bottom 10.
        rectF.bottom += (float) i;
        rectF.offset(0.0f, (float) (-i));
        int[] iArr = edgeColors;
        iArr[0] = this.endColor;
        iArr[1] = this.midColor;
        iArr[2] = this.startColor;
        float left = rectF.left;
        // Vertical gradient from transparent at the top to the start colour at the bottom, with
        // mid at half height.
        this.edgePaint.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, iArr, edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, this.edgePaint);
        canvas.restore();
    }

    public Paint getFillPaint() {
        return this.fillPaint;
    }

    public void setShadowColor(int i) {
        // Alpha levels 68, 20 and 0 out of 255 replace the colour's own alpha.
        this.startColor = ColorUtils.setAlphaComponent(i, 68);
        this.midColor = ColorUtils.setAlphaComponent(i, 20);
        this.endColor = ColorUtils.setAlphaComponent(i, 0);
        this.fillPaint.setColor(this.startColor);
    }

    public ShadowRenderer(int i) {
        this.cornerPath = new Path();
        this.shadowPaint = new Paint();
        this.fillPaint = new Paint();
        setShadowColor(i);
        this.shadowPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; edgePaint copies this paint's flags and fill style.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(this.cornerPaint);
    }

    static {
        int[] iArr = new int[3];
        edgeColors = iArr;
        float[] fArr = new float[3];
        edgePositions = fArr;
        int[] iArr2 = new int[4];
        cornerColors = iArr2;
        float[] fArr2 = new float[4];
        // Corner positions 1 and 2 are overwritten by every drawCorner; the 0 and 1.0 at the ends
        // stay fixed.
        fArr2[0] = 0.0f;
        fArr2[1] = 0.0f;
        fArr2[2] = 0.5f;
        fArr2[3] = 1.0f;
        cornerPositions = fArr2;
        fArr[0] = 0.0f;
        fArr[1] = 0.5f;
        fArr[2] = 1.0f;
    }
}
