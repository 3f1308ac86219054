/*
 * Declares a mapping that turns one value of type F into a T.
 */
package unnamed;

public interface Function<F, T>
{
    T apply(F from);

    @Override
    boolean equals(Object obj);
}
