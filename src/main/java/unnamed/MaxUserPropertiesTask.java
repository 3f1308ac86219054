/*
 * Asks the host's measurement service for the maximum user properties under propertyName and sends
 * the answer to callback; if the task fails, onFailure calls the callback with null instead.
 */
package unnamed;

final class MaxUserPropertiesTask extends BaseTask {
    final MeasurementHost owner;
    final ResultCallback callback;
    final String propertyName;

    MaxUserPropertiesTask(MeasurementHost owner, String propertyName, ResultCallback callback) {
        super(owner, true);
        this.owner = owner;
        this.propertyName = propertyName;
        this.callback = callback;
    }

    @Override
    final void execute() {
        Checks.notNull(MeasurementHost.getService(owner)).getMaxUserProperties(this.propertyName, this.callback);
    }

    @Override
    protected final void onFailure() {
        this.callback.onResult(null);
    }
}
