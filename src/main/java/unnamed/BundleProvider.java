/*
 * Exposes a Bundle of extras along with an integer version.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getExtras();
    int getVersion();
}
