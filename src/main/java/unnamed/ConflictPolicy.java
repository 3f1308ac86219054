/*
 * Enum with exactly two constants, REPLACE and KEEP, in that order.
 */
package unnamed;

public enum ConflictPolicy {
    REPLACE,
    KEEP
}
