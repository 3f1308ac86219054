/*
 * Mutable, package-private link that holds a name, a value and a reference to the next Node.
 */
package unnamed;

final class Node {
    Object value;
    String name;
    Node next;
}
