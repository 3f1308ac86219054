/*
 * Process-wide cache of at most 20 LottieComposition objects keyed by string, evicting the least
 * recently used one. A null key is never stored and always misses.
 */
package unnamed;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public class ObjectCache {
    private static final ObjectCache INSTANCE = new ObjectCache();
    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    ObjectCache() {
    }

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public LottieComposition get(String cacheKey) {
        return cacheKey == null ?null :this.cache.get(cacheKey);
    }

    public void put(String cacheKey, LottieComposition composition) {
        if(cacheKey != null) {
            this.cache.put(cacheKey, composition);
        }
    }
}
