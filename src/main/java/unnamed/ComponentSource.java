/*
 * Extends SupportListener; exposes a Session, a Config, and a copy of itself.
 */
package unnamed;

public interface ComponentSource extends SupportListener {
    Session getSession();

    Config getConfig();

    ComponentSource copy();
}
