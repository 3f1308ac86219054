/*
 * Declares vg2 as implemented and adds no members of its own.
 */
package unnamed;

public final class PlaceholderTrackOutput implements vg2 {
}
