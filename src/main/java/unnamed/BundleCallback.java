/*
 * Callback interface that receives an action string and a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onCallback(String action, Bundle extras);
}
