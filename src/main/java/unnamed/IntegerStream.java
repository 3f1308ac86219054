/*
 * Marker type for an Observable of Integer values; it adds no members.
 */
package unnamed;

public interface IntegerStream extends Observable<Integer> {
}
