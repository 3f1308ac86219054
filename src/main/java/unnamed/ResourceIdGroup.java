/*
 * Holds three fixed integer resource identifier constants.
 */
package unnamed;

public final class ResourceIdGroup {
  public static final int firstId = 2131362389;
  public static final int secondId = 2131362888;
  public static final int thirdId = 2131363055;
}
