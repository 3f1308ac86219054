/*
 * Copies a throwable's localized message, class name and trimmed stack trace into final fields,
 * and builds a nested ThrowableInfo for each cause, so the whole cause chain is captured with the
 * same trimmer.
 */
package unnamed;

public class ThrowableInfo {
    public final String message;

    public final String className;

    public final StackTraceElement[] stackTrace;

    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        stackTrace = stackTraceTrimmer.getTrimmedStackTrace(throwable.getStackTrace());

        final Throwable cause = throwable.getCause();
        // Recursion stops at the first throwable whose getCause returns null.
        this.cause = cause != null ? new ThrowableInfo(cause, stackTraceTrimmer) : null;
    }
}
