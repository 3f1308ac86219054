/*
 * An empty, final, package-private class: it has no members and cannot be subclassed.
 */
package unnamed;

final class ConstantsHolder {
}
