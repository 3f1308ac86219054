package unnamed;

import java.util.List;

/**
 * Implements suppressed exceptions for Throwable and its subclasses. The suppressed exceptions of each
 * throwable are kept in a separate cache rather than on the throwable itself.
 */
final class ThrowableSuppressionHandler extends ThrowableHandler {
	/**
	 * Suppressed lists are kept here, keyed by throwable, instead of on the throwable itself.
	 */
	private final SuppressionCache suppressionMap = new SuppressionCache();

    /**
     * Prints the stack trace of the given exception, followed by the traces of its suppressed exceptions if any exist.
     *
     * @param that This exception.
     */
    @Override
    public final void printSuppressed(Throwable that) {
        that.printStackTrace();
        // false means lookup only. Null means nothing was ever suppressed, so only the main trace
        // prints.
        List<Throwable> suppressed = suppressionMap.getSuppressed(that, false);
        if (suppressed == null) {
            return;
        }
        // Iteration holds the list's own monitor.
        synchronized (suppressed) {
            for (Throwable s : suppressed) {
                System.err.print("Suppressed: ");
                s.printStackTrace();
            }
        }
    }

    /**
     * Records a suppressed exception for the given exception. Suppressed exceptions are stored in the cache as a list.
     *
     * @param that       This exception.
     * @param suppressed The exception, which is suppressed by that exception.
     */
    @Override
    public final void addSuppressed(Throwable that, Throwable suppressed) {
        // Both checks run before any list is looked up or created.
        if (suppressed == that) throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        if (suppressed == null) throw new NullPointerException("The suppressed exception cannot be null.");

        // true yields a list even on the first call, so add never sees null.
        suppressionMap.getSuppressed(that, true).add(suppressed);
    }
}
