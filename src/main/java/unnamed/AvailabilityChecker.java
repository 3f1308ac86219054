/*
 * Declares two yes-or-no queries: whether something is available and whether it is active.
 */
package unnamed;

public interface AvailabilityChecker {
  boolean isAvailable();

  boolean isActive();
}
