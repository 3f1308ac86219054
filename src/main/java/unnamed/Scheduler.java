/*
 * Abstract scheduler that hands out workers. A worker reports the current time in any unit and
 * runs tasks, and it treats an immediate run as a zero-nanosecond delay. The drift tolerance is
 * read once, when the class loads.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    static final long driftToleranceNanos;

    static {
        // The property is read as minutes and stored in nanoseconds. The default of 15 becomes
        // 900,000,000,000 ns.
        driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15L).longValue());
    }

    public abstract Worker2 createWorker();

    public static abstract class Worker2 implements Disposable {
        public long now(TimeUnit unit) {
            // The conversion from milliseconds truncates toward coarser units; for example, 1,500
            // ms read in SECONDS gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable schedule(Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);
    }
}
