/*
 * Wraps android.util.Log with a fixed tag and a minimum level. Each two-argument method checks its
 * level against the logger's level, or against the system's per-tag setting, and only then hands
 * the message and the optional throwable to the matching Log call. The one-argument forms delegate
 * with a null throwable, so all filtering happens in one place.
 */
package unnamed;

import android.util.Log;

/**
 * Logger based on {@link Log}.
 *
 * <p>The default instance uses {@code FirebaseCrashlytics} as the tag.
 */
public class CrashlyticsLogger {
    /**
     * Shared instance returned by getInstance.
     */
    static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger("FirebaseCrashlytics");

    private final String tag;
    /**
     * Not final, but nothing in this class assigns it after construction, so it stays at INFO.
     */
    private int level;

    public CrashlyticsLogger(String tag) {
        this.tag = tag;
        // From INFO upward, messages log whatever the system setting says.
        this.level = Log.INFO;
    }

    private boolean isLevelEnabled(int level) {
        // Passes if the level is at or above this logger's level. A lower level still logs when
        // Log.isLoggable allows it for the tag.
        return this.level <= level || Log.isLoggable(tag, level);
    }

    /**
     * Returns the default logger instance.
     */
    public static CrashlyticsLogger getInstance() {
        return DEFAULT;
    }

    /**
     * Send a {@link Log#DEBUG} message.
     */
    public void debug(String msg) {
        // Passes a null throwable so only the message is logged.
        debug(msg, null);
    }

    /**
     * Send a {@link Log#DEBUG} message.
     */
    public void debug(String msg, Throwable tr) {
        // DEBUG is below the default INFO, so this passes only when Log.isLoggable reports the tag
        // as enabled for DEBUG.
        if (isLevelEnabled(Log.DEBUG)) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * Send a {@link Log#ERROR} message.
     */
    public void error(String msg) {
        error(msg, null);
    }

    /**
     * Send a {@link Log#ERROR} message.
     */
    public void error(String msg, Throwable tr) {
        // ERROR and WARN are above the default INFO, so they always log.
        if (isLevelEnabled(Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Send a {@link Log#INFO} message.
     */
    public void info(String msg) {
        info(msg, null);
    }

    /**
     * Send a {@link Log#INFO} message.
     */
    public void info(String msg, Throwable tr) {
        // INFO equals the default level, so this check passes without consulting Log.isLoggable.
        if (isLevelEnabled(Log.INFO)) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * Send a {@link Log#VERBOSE} message.
     *
     */
    public void verbose(String msg) {
        verbose(msg, null);
    }

    /**
     * Send a {@link Log#VERBOSE} message.
     */
    public void verbose(String msg, Throwable tr) {
        // VERBOSE is the lowest level, so, as with debug, it depends entirely on Log.isLoggable
        // for the tag.
        if (isLevelEnabled(Log.VERBOSE)) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * Send a {@link Log#WARN} message.
     */
    public void warning(String msg) {
        warning(msg, null);
    }

    /**
     * Send a {@link Log#WARN} message.
     *
     */
    public void warning(String msg, Throwable tr) {
        // WARN is above INFO, so warnings pass at the default level.
        if (isLevelEnabled(Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }
}
