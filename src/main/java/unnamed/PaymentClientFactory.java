/*
 * Builds the WorkScheduler from a Context, an EventStore and a SchedulerConfig by constructing a
 * JobInfoScheduler; each call returns a new instance.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import android.content.Context;

public abstract class PaymentClientFactory
{

    static WorkScheduler createClient(Context context, EventStore pasClient, SchedulerConfig store, Clock executors)
    {
        return new JobInfoScheduler(context, pasClient, store);
    }
}
