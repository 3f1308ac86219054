/*
 * When executed, reports an activity start to the host's measurement service, passing the wrapped
 * activity and the inherited timestamp.
 */
package unnamed;

import android.app.Activity;

final class ActivityStartedTask extends BaseTask {
    final LifecycleCallbacks owner;
    final Activity activity;

    ActivityStartedTask(LifecycleCallbacks owner, Activity activity) {
        super(owner.host, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    final void execute() {
        Checks.notNull(MeasurementHost.getService(this.owner.host)).onActivityStarted(Wrapper.wrap(this.activity), timestamp);
    }
}
