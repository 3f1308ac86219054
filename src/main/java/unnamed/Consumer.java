/*
 * Declares a callback that takes one value of type T and returns nothing.
 */
package unnamed;

@FunctionalInterface
public interface Consumer<T>
{
    void accept(T t);
}
