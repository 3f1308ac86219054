/*
 * Empty final class with no members and nothing beyond its declaration.
 */
package unnamed;

final class NoInstanceHolder {
}
