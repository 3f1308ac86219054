/*
 * Holds a single fixed integer resource identifier constant.
 */
package unnamed;

public final class ResourceIdA {
  public static final int resourceId = 2131034112;
}
