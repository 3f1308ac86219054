/*
 * Lifecycle callback that, on each result, replaces the FrameLayout's contents with a fresh view.
 * The owner's delegate builds that view from the inflater, parent and saved state captured at
 * construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class FragmentViewCallback implements LifecycleCallback {
   final ActivityLifecycleHost owner;
   final FrameLayout container;
   final LayoutInflater inflater;
   final ViewGroup parent;
   final Bundle savedState;
   FragmentViewCallback(ActivityLifecycleHost activityLifecycleHost, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
      owner = activityLifecycleHost;
      this.container = container;
      this.inflater = inflater;
      this.parent = parent;
      this.savedState = savedState;
   }

   @Override
   public final void onResult(CallbackEvent callbackEvent) {
      // Clearing first keeps the container at a single child even when the callback fires more
      // than once.
      container.removeAllViews();
      container.addView(ActivityLifecycleHost.getDelegate(owner).createView(inflater, parent, savedState));
   }

   @Override
   public final int getResultCode() {
      return 2;
   }
}
