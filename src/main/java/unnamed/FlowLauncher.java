package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;

/**
 * requestFlow supplies the ReviewInfo that launchFlow then starts from an activity.
 */
public interface FlowLauncher {

  /** Launches the given flow from the given activity. */
  Task<Void> launchFlow(Activity activity, ReviewInfo flow);

  /** Requests the information needed to launch a flow. */
  Task<ReviewInfo> requestFlow();
}
