/*
 * Supplies a value of type V each time get() is called.
 */
package unnamed;

interface Provider2<V> {

    V get();

}
