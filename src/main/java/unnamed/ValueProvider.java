package unnamed;

/**
 * Adds no members; it only gives tg2 another type name.
 */
public interface ValueProvider<T> extends tg2<T> {
}
