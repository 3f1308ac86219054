package unnamed;

import android.util.Log;

import timber.log.Timber;

/**
 * A tree that sets {@code priority, tag, message} as custom keys and records any
 * {@code t} logged at error priority as a non-fatal in Crashlytics
 */
public class CrashlyticsLogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // skip VERBOSE, DEBUG and INFO
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return;

        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        // Each call overwrites these keys, so only the latest values stay attached.
        crashlytics.setCustomKey("priority", priority);
        crashlytics.setCustomKey("tag", tag);
        crashlytics.setCustomKey("message", message);
        // A throwable logged at WARN is not recorded.
        if (t != null && priority == Log.ERROR) {
            crashlytics.recordException(t);
        }

    }
}
