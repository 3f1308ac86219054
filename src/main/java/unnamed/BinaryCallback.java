/*
 * Declares an empty generic interface over two type parameters, with no methods.
 */
package unnamed;

public interface BinaryCallback<T1, T2> {

}
