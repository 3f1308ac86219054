package unnamed;

import android.view.View;

public class ViewTagHelper {
    /**
     * Replaces any provider already stored under this key on the view.
     */
    public static void setBindingTag(View view, LifecycleProvider lifecycleProvider) {
        view.setTag(ViewTagIds.lifecycleProviderTag, lifecycleProvider);
    }
}
