package unnamed;

import android.app.Activity;

/**
 * requestFlow supplies the IntentParcelable that launchFlow then starts from an activity.
 */
public interface FlowLauncher {

  /** Launches the given flow from the given activity. */
  Task<Void> launchFlow(Activity activity, IntentParcelable flow);

  /** Requests the information needed to launch a flow. */
  Task<IntentParcelable> requestFlow();
}
