/*
 * Declares a single accessor that returns the implementer's schema as an lx4.
 */
package unnamed;

public interface Configurable {
    lx4 getSchema();
}
