/*
 * Builds a one-time StaticDataWork request that waits for a network, and enqueues it under a fixed
 * unique name.
 */
package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.cynovia.loyaltyapp.mauritius.modules.staticdata.StaticDataWork;

/**
 * Started with the application: queues one download of the static data (StaticDataWork) for when
 * a network is available, so that the splash screen's static-data gate can open. A download
 * already queued is kept.
 */
public class ReminderScheduler {
    /**
     * The unique name ties repeated schedule calls to one piece of work.
     */
    private static final String UNIQUE_WORK_NAME = "StaticDataWorkAtStart";

    private final Context context;

    public ReminderScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        // CONNECTED accepts any network; until one exists, the work stays queued.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(StaticDataWork.class)
                .setConstraints(constraints)
                .build();
        // KEEP ignores this request while work under the same name is still pending or running.
        WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}
