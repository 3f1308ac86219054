/*
 * Holds five interpolator instances, created once in the static initializer and reused across
 * animations, plus lerp for blending two values by a fraction.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class Interpolators {

    public static final TimeInterpolator linearInterpolator;
    public static final TimeInterpolator fastOutSlowInInterpolator;
    public static final TimeInterpolator accelerateDecelerateInterpolator;
    public static final TimeInterpolator anticipateInterpolator;
    public static final TimeInterpolator decelerateInterpolator;

    static {
        linearInterpolator = new LinearInterpolator();
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        anticipateInterpolator = new AnticipateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
    }

    /**
     * Moves from startValue toward endValue by the factor: start 10, end 20 and factor 0.25 give
     * 10 + 0.25 * 10 = 12.5. Factors outside 0 to 1 extrapolate, so 1.5 gives 25.
     */
    public static float lerp(float startValue, float endValue, float interpolationFactor) {
        return startValue + interpolationFactor * (endValue - startValue);
    }
}
