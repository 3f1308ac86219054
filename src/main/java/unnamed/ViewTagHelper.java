/*
 * Stores a LifecycleProvider on a view under the lifecycle runtime's view_tree_lifecycle_owner tag
 * id.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.runtime.R;

public class ViewTagHelper {
    public static void setBindingTag(View view, LifecycleProvider lifecycleProvider) {
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleProvider);
    }
}
