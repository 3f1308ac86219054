/*
 * Adapts a lifecycle event to a create call. dispatch ignores the event. It passes the activity,
 * saved state and extras captured at construction to onCreate on the delegate that
 * ActivityLifecycleHost.getDelegate returns for owner. getOrder returns 0.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

final class ActivityStateCallback implements LifecycleCallback {
    final ActivityLifecycleHost owner;
    final Activity activity;
    final Bundle savedState;
    final Bundle extras;

    ActivityStateCallback(ActivityLifecycleHost owner, Activity activity, Bundle savedState, Bundle extras) {
        this.owner = owner;
        this.activity = activity;
        this.savedState = savedState;
        this.extras = extras;
    }

    @Override
    public final void dispatch(CallbackEvent event) {
        ActivityLifecycleHost.getDelegate(owner).onCreate(this.activity, this.savedState, this.extras);
    }

    @Override
    public final int getOrder() {
        return 0;
    }
}
