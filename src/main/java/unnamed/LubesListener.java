/*
 * Marker interface extending SupportListener with no members of its own.
 */
package unnamed;

public interface LubesListener extends SupportListener {

}
