/*
 * Empty final class, visible only within its package, with no members.
 */
package unnamed;

final class UnusedHolder {
}
