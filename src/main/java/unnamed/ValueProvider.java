package unnamed;

import javax.inject.Provider;

/**
 * Adds no members; it only gives javax.inject.Provider another type name.
 */
public interface ValueProvider<T> extends Provider<T> {
}
