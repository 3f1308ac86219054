/*
 * Implementation of OkAction.Listener that adds no members of its own.
 */
package unnamed;

final class EmptyOkListener implements OkAction.Listener {
}
