/*
 * Holds one IObjectWrapper, rejected by checkNotNull at construction, and returns it unchanged
 * from getDelegate.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AppHandle {
    private final IObjectWrapper delegate;

    AppHandle(IObjectWrapper wrapper) {
        this.delegate = Preconditions.checkNotNull(wrapper);
    }

    public final IObjectWrapper getDelegate() {
        return this.delegate;
    }
}
