/*
 * Colour arithmetic on packed ARGB ints: it converts CIE XYZ values on a 0–100 scale to an sRGB
 * colour, composites a foreground colour over a background, and replaces a colour's alpha byte.
 * compositeColors uses blendAlpha for the output alpha and blendChannel for each channel, and
 * xyzToRgb bounds its channels with clamp.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils
{

    private final static ThreadLocal<double[]> xyzCache = new ThreadLocal<>();

    public static int xyzToRgb(double x, double y, double z)
    {
        // The rows are the standard XYZ-to-linear-sRGB matrix, and dividing by 100 brings the
        // inputs to 0–1; dZ holds the blue channel.
        double r = (3.2406D * x + -1.5372D * y + -0.4986D * z) / 100D;
        double g = (-0.9689D * x + 1.8758D * y + 0.0415D * z) / 100D;
        double dZ = (0.0557D * x + -0.204D * y + 1.057D * z) / 100D;
        // Values above 0.0031308 get the sRGB power curve with exponent 1/2.4, and smaller ones
        // get a linear slope of 12.92. An out-of-range result is clamped after scaling: 1.1 × 255
        // rounds to 281 and becomes 255.
        if (r > 0.0031308D)
        {
            r = 1.055D * Math.pow(r, 0.41666666666666669D) - 0.055D;
        } else
        {
            r *= 12.92D;
        }
        if (g > 0.0031308D)
        {
            g = 1.055D * Math.pow(g, 0.41666666666666669D) - 0.055D;
        } else
        {
            g *= 12.92D;
        }
        if (dZ > 0.0031308D)
        {
            dZ = 1.055D * Math.pow(dZ, 0.41666666666666669D) - 0.055D;
        } else
        {
            dZ *= 12.92D;
        }
        return Color.rgb(clamp((int)Math.round(r * 255D), 0, 255), clamp((int)Math.round(g * 255D), 0, 255), clamp((int)Math.round(dZ * 255D), 0, 255));
    }

    private static int blendAlpha(int dst, int src)
    {
        // Union of the two alphas: 128 over 128 gives 255 − 127·127/255 = 255 − 63 = 192, and if
        // either alpha is 255 the result is 255.
        return 255 - (255 - src) * (255 - dst) / 255;
    }

    public static int compositeColors(int bg, int fg)
    {
        int alpha = Color.alpha(fg);
        int dstAlpha = Color.alpha(bg);
        int outAlpha = blendAlpha(dstAlpha, alpha);
        return Color.argb(outAlpha, blendChannel(Color.red(bg), dstAlpha, Color.red(fg), alpha, outAlpha), blendChannel(Color.green(bg), dstAlpha, Color.green(fg), alpha, outAlpha), blendChannel(Color.blue(bg), dstAlpha, Color.blue(fg), alpha, outAlpha));
    }

    private static int blendChannel(int dstChannel, int dstAlpha, int srcChannel, int srcAlpha, int outAlpha)
    {
        // Avoids dividing by zero when both colours are fully transparent.
        if (outAlpha == 0)
        {
            return 0;
        } else
        {
            // Example: a foreground red of 100 at alpha 128 over an opaque background red of 200
            // gives (3264000 + 6477000) / 65025 = 149 after integer division.
            return (srcChannel * 255 * srcAlpha + dstChannel * dstAlpha * (255 - srcAlpha)) / (outAlpha * 255);
        }
    }

    private static int clamp(int value, int lower, int upper)
    {
        return value >= lower ? ((value <= upper) ? value : upper) : lower;
    }

    public static int setAlpha(int color, int alpha)
    {
        if (alpha < 0 || alpha > 255)
        {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        } else
        {
            // Keeps the low 24 RGB bits and puts alpha in the top byte; any alpha above 127 makes
            // the int negative.
            return color & 0xffffff | alpha << 24;
        }
    }
}
