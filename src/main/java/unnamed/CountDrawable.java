/*
 * A Drawable with two paints, set up once: a filled red circle and bold white centred text sized
 * from 12sp. setCount stores the text, decides whether anything is drawn and invalidates; draw
 * then sizes the circle from the current bounds and writes the count or "99+" in it. setAlpha and
 * setColorFilter have no effect, so the paints keep their own colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * The item-count badge of the cart menu icon: a red circle with the count in white, in the top
 * right corner of the icon. Nothing is drawn while the count is empty or "0".
 */
public class CountDrawable extends Drawable {

    private final Paint badgePaint;
    private final Paint textPaint;
    /**
     * Reused on each draw to measure the text, so drawing allocates no Rect.
     */
    private final Rect textRect = new Rect();
    private String count = "";
    private boolean willDraw;

    public CountDrawable(Context context) {
        // 12sp turned into pixels with scaledDensity, so the text follows the user's font size
        // setting.
        float textSize = 12f * context.getResources().getDisplayMetrics().scaledDensity;

        badgePaint = new Paint();
        badgePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red_color));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.white));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!willDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The circle takes the top right quarter of the icon, a little larger for two digits.
        float radius = ((Math.max(width, height) / 2)) / 2;
        // Worked example for 96 by 96 bounds: radius is 24, centerX is 96 - 24 - 1 + 5 = 76 and
        // centerY is 19. The circle radius is then (int) 29.5 = 29 for up to two characters, or
        // (int) 30.5 = 30 for more.
        float centerX = width - radius - 1 + 5;
        float centerY = radius - 5;
        if (count.length() <= 2) {
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), badgePaint);
        } else {
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), badgePaint);
        }

        // The bounds are measured on count even when "99+" is drawn; baseline at centerY plus half
        // the text height centres the glyphs vertically.
        textPaint.getTextBounds(count, 0, count.length(), textRect);
        float textHeight = textRect.bottom - textRect.top;
        float textY = centerY + (textHeight / 2f);
        // Three or more characters, such as "100" or "1000", all show "99+".
        if (count.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(count, centerX, textY, textPaint);
        }
    }

    /**
     * For example "3" shows 3 and "120" shows 99+.
     */
    public void setCount(String count) {
        this.count = count == null ? "" : count;
        // "" and "0" hide the badge; "00" still draws, because only a single "0" is matched.
        willDraw = !this.count.isEmpty() && !this.count.equalsIgnoreCase("0");
        // Asks the drawable's callback, the view or menu icon holding it, to redraw with the new
        // count.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
