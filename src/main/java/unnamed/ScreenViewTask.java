/*
 * Asks the AnalyticsClient's service for the current screen class, handing the callback through;
 * if the task fails, the callback instead receives null.
 */
package unnamed;

final class ScreenViewTask extends BaseTask {
    final ResultCallback callback;
    final AnalyticsClient outer;

    ScreenViewTask(AnalyticsClient outer, ResultCallback callback) {
        super(outer, true);
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    protected final void onFailure() {
        this.callback.onResult(null);
    }

    @Override
    final void run() {
        Preconditions.checkNotNull(AnalyticsClient.getService(this.outer)).getCurrentScreenClass(this.callback);
    }
}
