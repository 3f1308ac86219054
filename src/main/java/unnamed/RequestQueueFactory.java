package unnamed;

import android.content.Context;

import java.io.File;

public class RequestQueueFactory {
    /**
     * A null stack selects the default HTTP stack.
     */
    public static com.android.volley.f createRequestQueue(Context context) {
        return createRequestQueueWithStack(context, null);
    }

    public static com.android.volley.f createRequestQueueWithStack(Context context, HttpStack stack) {
        HttpStackNetwork network;
        if (stack == null) {
            network = new HttpStackNetwork(new DefaultHttpStack());
        } else {
            network = new HttpStackNetwork(stack);
        }
        return buildRequestQueue(context, network);
    }

    // Creates and starts a queue whose disk cache lives in the app's cache directory.
    private static com.android.volley.f buildRequestQueue(Context context, Network network) {
        // Cache files go in a "volley" subfolder of the app's cache directory, which the system
        // may clear when storage runs low.
        File cacheDir = new File(context.getCacheDir(), "volley");
        com.android.volley.f queue = new com.android.volley.f(new DiskCache(cacheDir), network);
        queue.d();
        return queue;
    }
}
