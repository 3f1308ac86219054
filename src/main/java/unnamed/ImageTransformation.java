/*
 * Crops the middle square of a bitmap and paints it through a shader into a new bitmap whose
 * corners are rounded by a tenth of the side.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation of the vehicle pictures: the picture cropped to a centred square with
 * rounded corners.
 */
public class ImageTransformation implements Transformation {

    private static final float CORNER_RATIO = 0.1f;

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 400×300 picture, size is 300, the crop starts at x 50 and y 0, and the corner
        // radius is 30.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size * CORNER_RATIO;
        new Canvas(result).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        // createBitmap can return the source itself when the crop covers all of it, so the square
        // is recycled only when it is a separate bitmap.
        if (square != source) {
            square.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Constant because the ratio is fixed; Picasso caches results under this key.
        return "rounded-square";
    }
}
