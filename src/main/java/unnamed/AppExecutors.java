/*
 * Bundles three executors so callers can pick where a task runs: disk work, network work, or the
 * Android main thread. The no-argument constructor builds the defaults, and the three-argument
 * constructor accepts any executors instead. Getters are provided for the disk and network
 * executors.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskExecutor;
    private final Executor networkExecutor;
    private final Executor mainThreadExecutor;

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainThreadExecutor) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public AppExecutors() {
        // Disk tasks run one at a time in submission order on a single thread; network tasks share
        // a fixed pool of three threads.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting to a handler bound to the main looper queues the command on the UI thread
            // instead of running it on the caller's thread.
            handler.post(command);
        }
    }
}
