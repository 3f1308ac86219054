package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (stubs/) for Firebase Crashlytics, with only the members the app calls (ShellApplication,
 * CrashlyticsLogTree, AppUtils). The real Crashlytics starts here but fetches its settings from
 * Google's servers at once; this one sends nothing: while collection is enabled it keeps the custom
 * keys, log lines and non-fatal exceptions of the running process, as Crashlytics keeps them for the
 * next report.
 */
public class FirebaseCrashlytics {
    private static final int MAX_LOG_LINES = 64;
    private static FirebaseCrashlytics instance;

    /**
     * Starts false, so nothing is kept until the app enables collection; the real Crashlytics
     * collects by default unless the manifest turns it off.
     */
    private boolean collectionEnabled;
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        if (!enabled) {
            customKeys.clear();
            logLines.clear();
            exceptions.clear();
        }
    }

    public synchronized void setCustomKey(String key, String value) {
        if (collectionEnabled) {
            customKeys.put(key, value);
        }
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    /** Keeps the last lines only, as Crashlytics keeps a bounded log. */
    public synchronized void log(String message) {
        if (collectionEnabled) {
            logLines.add(message);
            if (logLines.size() > MAX_LOG_LINES) {
                logLines.remove(0);
            }
        }
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            exceptions.add(throwable);
        }
    }
}
