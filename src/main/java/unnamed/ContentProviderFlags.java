/*
 * Reads key/value string flags from a ContentProvider URI and caches them per URI. getInstance
 * keeps at most one instance per Uri in a static map, and the constructor registers a
 * ContentObserver for that Uri. getFlags queries the provider on first use, using double-checked
 * locking over the volatile flagCache, and serves the cached map afterwards; getValue looks single
 * keys up in it. reset drops the cache, calls FlagCaches.invalidate and runs the registered
 * listeners, and unregisterAll detaches every observer and empties the instance map.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ContentProviderFlags implements FlagSource {
    /**
     * Built during field initialisation, so it already exists when the constructor registers it
     * with the resolver.
     */
    private final ContentObserver observer = new FlagsObserver(this, null);
    private final Object cacheLock = new Object();
    /**
     * Volatile so the unlocked first read in getFlags sees a map that another thread has fully
     * published; null means not loaded yet, cleared by reset, or the last load failed.
     */
    private volatile Map<String, String> flagCache = null;
    private final ContentResolver resolver;
    private final List<TaskAction> listeners = new ArrayList<>();
    private final Uri uri;
    /**
     * Guarded by the class monitor: getInstance locks ContentProviderFlags.class, and
     * unregisterAll, being static synchronized, takes the same lock.
     */
    private static final Map<Uri, ContentProviderFlags> instances = new SmallArrayMap();

    private ContentProviderFlags(ContentResolver resolver, Uri uri) {
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        // With notifyForDescendants false, only changes reported for this exact Uri reach the
        // observer.
        resolver.registerContentObserver(uri, false, this.observer);
    }

    /**
     * Column order matters: getFlags reads the key from index 0 and the value from index 1.
     */
    public static final String[] projection = new String[]{"key", "value"};

    public static ContentProviderFlags getInstance(ContentResolver resolver, Uri uri) {
        synchronized (ContentProviderFlags.class) {
            Map map = ContentProviderFlags.instances;
            ContentProviderFlags flags = (ContentProviderFlags) map.get(uri);
            // The first caller for a Uri creates and stores the instance; later callers with the
            // same Uri get that instance, whatever resolver they pass.
            if (flags == null) {
                try {
                    flags = new ContentProviderFlags(resolver, uri);
                    map.put(uri, flags);
                } catch (SecurityException e) {
                    // When construction throws SecurityException, flags is still null, so null is
                    // returned and nothing is stored; a later call for the same Uri tries again.
                    return flags;
                }
            }
            return flags;
        }
    }

    static synchronized void unregisterAll() {
        Collection values = instances.values();
        Iterator iterator = values.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            ContentProviderFlags flags = (ContentProviderFlags) next;
            // Every cached instance stops observing before the map is cleared, so a later
            // getInstance builds and registers a fresh one.
            flags.resolver.unregisterContentObserver(flags.observer);
        }
        instances.clear();
    }

    @Override
    public final Object getValue(String str) {
        Map flags;
        flags = getFlags();
        Object result = flags.get(str);
        // An absent key yields null; after a failed load the map is empty, so every key yields
        // null.
        return (String) result;
    }

    public final Map<String, String> getFlags() {
        Map map = this.flagCache;
        // The fast path skips the lock once a map is cached; the second check under cacheLock
        // stops two threads from both querying the provider.
        if (map == null) {
            synchronized (this.cacheLock) {
                map = this.flagCache;
                if (map == null) {
                    // Permits disk reads for the provider query on a thread whose StrictMode
                    // policy would flag them; the previous policy is restored in the finally block
                    // whether the load succeeds or fails.
                    final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

                    try {
                        map = ProviderCalls.call(() -> {
                            final Cursor query = resolver.query(uri, projection, null, null, null);
                            if (query == null) {
                                return Collections.emptyMap();
                            } else {
                                try {
                                    final int count = query.getCount();
                                    if (count == 0) {
                                        Map emptyMap2 = Collections.emptyMap();
                                        return emptyMap2;
                                    } else {
                                        Map hashMap;
                                        // small result sets use the compact map
                                        if (count <= 256) {
                                            // For example, 40 rows go into a SmallArrayMap(40).
                                            hashMap = new SmallArrayMap(count);
                                        } else {
                                            // For example, 300 rows go into HashMap(300, 1.0f);
                                            // with load factor 1.0 every row fits without a
                                            // resize.
                                            hashMap = new HashMap(count, 1.0f);
                                        }

                                        while (query.moveToNext()) {
                                            String get0 = query.getString(0);
                                            String get1 = query.getString(1);
                                            // If two rows share a key, the later row's value
                                            // replaces the earlier one.
                                            hashMap.put(get0, get1);
                                        }
                                        final Map map2 = hashMap;
                                        return map2;
                                    }
                                } finally {
                                    // The cursor is closed even when reading a row throws.
                                    query.close();
                                }
                            }
                        });
                    } catch (final SecurityException | SQLiteException | IllegalStateException ex) {
                        // Failure is logged and map set to null, so null is cached and the next
                        // getFlags call queries again instead of keeping an empty result.
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    // A successful but empty query caches Collections.emptyMap(), so the provider
                    // is not queried again until reset.
                    this.flagCache = map;
                }
            }
        }
        if (map != null) {
            return map;
        } else {
            // Callers never receive null: a failed load shows up as an empty map.
            return Collections.emptyMap();
        }
    }

    public final void reset() {
        synchronized (this.cacheLock) {
            // Taking cacheLock makes reset wait for any load in progress, so a load that finishes
            // concurrently cannot overwrite the cleared cache with stale data.
            this.flagCache = null;
            FlagCaches.invalidate();
        }
        synchronized (this) {
            // Listeners run under this instance's monitor, which is separate from cacheLock, so
            // they may call getFlags and trigger a fresh load.
            Iterator<TaskAction> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().run();
            }
        }
    }
}
