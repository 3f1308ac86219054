/*
 * A single-method callback, so implementations can be written as lambdas.
 */
package unnamed;

import android.os.Bundle;

public interface OnEventListener {

    /**
     * Called once per event with its category, type, extra values and timestamp.
     */
    void onEvent(String category, String type, Bundle bundle, long now);

}
