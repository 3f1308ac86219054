/*
 * Poster that runs tasks on the main thread through a Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements Poster {

    private final Handler handler;

    public MainThreadScheduler(){
        handler = HandlerFactory.create(Looper.getMainLooper());
    }

    @Override
    public void postDelayed(long time, Runnable runnable) {
        // The arguments are swapped to match Handler, which takes the runnable first and the delay
        // in milliseconds.
        handler.postDelayed(runnable, time);
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
