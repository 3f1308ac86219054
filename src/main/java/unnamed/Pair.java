/*
 * A generic type over two parameters that declares no fields or methods.
 */
package unnamed;

public final class Pair<K, V> {
}
