/*
 * Builds Volley request queues backed by a disk cache in a "volley" folder under the app cache
 * directory. The public entry points choose the HTTP stack, wrap it in BasicNetwork and return a
 * queue that is already started.
 */
package unnamed;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import java.io.File;

public class RequestQueueFactory {
    public static RequestQueue createRequestQueue(Context context) {
        return createRequestQueueWithStack(context, null);
    }

    public static RequestQueue createRequestQueueWithStack(Context context, HttpStack stack) {
        BasicNetwork network;
        // A null stack falls back to HurlStack, so createRequestQueue always uses it.
        if (stack == null) {
            network = new BasicNetwork(new HurlStack());
        } else {
            network = new BasicNetwork(stack);
        }
        return buildRequestQueue(context, network);
    }

    // Creates and starts a queue whose disk cache lives in the app's cache directory.
    private static RequestQueue buildRequestQueue(Context context, Network network) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Started before returning, so requests the caller adds are dispatched without a further
        // start call.
        queue.start();
        return queue;
    }
}
