/*
 * Factory helpers that wrap a provider at most once or build one that holds a fixed value.
 */
package unnamed;

import java.io.Serializable;

public final class DataProviders {
    public static <T> au4<T> wrap(final au4<T> provider) {
        // Input that is already wrapped comes back unchanged, so repeated wrap calls never nest
        // wrappers, and a Serializable provider gets the wrapper that keeps it serializable.
        if (!(provider instanceof DefaultWrapper) && !(provider instanceof SerializableWrapper)) {
            if (provider instanceof Serializable) {
                return new SerializableWrapper<T>(provider);
            }
            return new DefaultWrapper<T>(provider);
        }
        return provider;
    }

    public static <T> au4<T> of(final T t) {
        return new InstanceHolder<T>(t);
    }
}
