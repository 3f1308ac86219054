/*
 * Decides, for an integer index, whether the filter accepts it.
 */
package unnamed;

public interface IndexFilter {
    boolean accepts(int i);
}
