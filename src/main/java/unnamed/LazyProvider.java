/*
 * Memoizing Provider: the first get calls the delegate once under a lock and caches the result,
 * and later calls return it without locking.
 */
package unnamed;

import javax.inject.Provider;

public class LazyProvider<T> implements Provider<T> {
    /**
     * Private sentinel meaning "not yet computed", so a null result from the delegate is cached
     * too and never recomputed.
     */
    private static final Object UNINITIALIZED = new Object();

    private  volatile Provider<T> delegate;
    private volatile Object value = UNINITIALIZED;

    public LazyProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    value = result = delegate.get();
                    // The delegate is never used again.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
