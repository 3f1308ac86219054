/*
 * Callbacks that a job service hands off: intent handling, start checks by start id, and job
 * finishing.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHandler {
    void handleIntent(Intent intent);

    boolean canStartJob(int startId);

    void jobFinished(JobParameters params, boolean needsReschedule);
}
