/*
 * Tells whether a motion event's source has every bit of the given source mask set.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventUtils {

    public static boolean isFromSource(MotionEvent event, int device) {
        return (event.getSource() & device) == device;
    }

}
