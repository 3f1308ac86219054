/*
 * One-method function contract mapping a value of type T to a U.
 */
package unnamed;

public interface ValueMapper<T, U> {
    U apply(T val);
}
