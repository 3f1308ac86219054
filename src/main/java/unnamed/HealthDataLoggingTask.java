/*
 * A task that, when run, gets the owner's service through MeasurementClient.getService and passes
 * it through ArgumentChecks.checkNotNull. It then calls logHealthData with the constant 5, the
 * tag, the wrapped payload and two wrapped nulls.
 */
package unnamed;

final class HealthDataLoggingTask extends BaseTask
{

    final String tag;
    final Object payload;
    final MeasurementClient owner;

    HealthDataLoggingTask(final MeasurementClient owner, final boolean success, final int code, final String tag,
            final Object payload, final Object arg4, final Object arg5)
    {
        super(owner, false);
        this.owner = owner;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    final void execute()
    {
        ArgumentChecks.checkNotNull(MeasurementClient.getService(owner)).logHealthData(5, tag, ObjectWrapping.wrap(payload), ObjectWrapping.wrap(null), ObjectWrapping.wrap(null));
    }
}
