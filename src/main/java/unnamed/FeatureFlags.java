/*
 * Holds one global flag; the field is private and never reassigned in this class, so isEnabled
 * always returns false.
 */
package unnamed;

public class FeatureFlags {

  private static boolean enabled = false;

  public static boolean isEnabled() {
    return enabled;
  }
}
