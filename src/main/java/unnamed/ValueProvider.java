package unnamed;

import javax.inject.Provider;

/**
 * Adds no members; it only gives tg2 another type name.
 */
public interface ValueProvider<T> extends Provider<T> {
}
