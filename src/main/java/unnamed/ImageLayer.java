/*
 * Draws a single image asset as an animation layer. The bitmap is looked up through the drawable
 * by the layer model's asset id on every bounds query and every draw. Both getBounds and draw
 * scale the bitmap by CanvasUtils.getScale(), so the measured bounds match the drawn size. A color
 * filter can be supplied through addValueCallback, and draw applies it to the shared paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public class ImageLayer extends Composition {

    /**
     * Created once and reused on every draw; anti-aliasing and bitmap filtering smooth the scaled
     * image. The two rects are also reused rather than allocated on each frame.
     */
    private final Paint paint = new PaintWrapper(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    private AnimationBase<ColorFilter, ColorFilter> colorFilterAnimation;

    ImageLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    private Bitmap loadBitmap() {
        final String imageAssset = layerModel.getImageAssetId();
        return lottieDrawable.getImageAsset(imageAssset);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // With a bitmap, the bounds from the superclass are replaced by the scaled bitmap
        // rectangle and mapped through boundsMatrix, e.g. 100x50 at scale 2 gives 0,0,200,100
        // before mapping. Without a bitmap, the superclass bounds stay.
        Bitmap bitmap = loadBitmap();
        if (bitmap != null) {
            final float scale = CanvasUtils.getScale();
            outBounds.set(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
            boundsMatrix.mapRect(outBounds);
        }
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only the color-filter property is handled here; a null callback removes the filter
        // animation.
        if (property == AnimationConstants.EMPTY_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = loadBitmap();
        // A missing or recycled bitmap draws nothing; drawing a recycled bitmap would throw.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        final float density = CanvasUtils.getScale();

        paint.setAlpha(parentAlpha);
        // With no filter animation set, the paint keeps whatever color filter it already has.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // save and restore keep the concatenated parent matrix from affecting whatever is drawn
        // after this layer.
        canvas.save();
        canvas.concat(parentMatrix);

        src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The destination is the bitmap size times the density, truncated to int, e.g. 101 px at
        // 1.5 gives 151.
        dst.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));

        canvas.drawBitmap(bitmap, src, dst, paint);

        canvas.restore();
    }


}
