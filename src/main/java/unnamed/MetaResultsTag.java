/*
 * Lists numbered query meta-result tags, each holding a fixed int that getNumber returns, and maps
 * ints back to tags through forNumber. The last constant, numbered 4, equals the count of the four
 * tags before it. toString prints the class name, identity hash, number and constant name.
 */
package unnamed;

public enum MetaResultsTag implements NumberedEnum {
  /**
   * <code>UNSPECIFIED_QUERY_META_RESULTS_TAG = 0;</code>
   */
  UNSPECIFIED_QUERY_META_RESULTS_TAG(0),
  /**
   * <code>TAG_PAINTBOX_EASEL = 1;</code>
   */
  TAG_PAINTBOX_EASEL(1),
  /**
   * <code>TAG_TFMINI_MODEL = 2;</code>
   */
  TAG_TFMINI_MODEL(2),
  /**
   * <code>TAG_HEXAGON = 3;</code>
   */
  TAG_HEXAGON(3),
  /**
   * <code>QUERY_META_RESULTS_TAG_COUNT = 4;</code>
   */
  QUERY_META_RESULTS_TAG_COUNT(4),
  ;

  /**
   * Returns the tag with the given number, or null if there is none.
   */
  public static MetaResultsTag forNumber(int number) {
    switch (number) {
      case 0:
        return UNSPECIFIED_QUERY_META_RESULTS_TAG;
      case 1:
        return TAG_PAINTBOX_EASEL;
      case 2:
        return TAG_TFMINI_MODEL;
      case 3:
        return TAG_HEXAGON;
      case 4:
        return QUERY_META_RESULTS_TAG_COUNT;
      default:
        return null;
    }
  }

  private static final TypeAdapter2<MetaResultsTag> CONVERTER = new MetaResultsTagAdapter();

  public static NumberVerifier getVerifier() {
    return TagNumberVerifier.INSTANCE;
  }

  private final int value;

  private MetaResultsTag(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  @Override
  public final String toString() {
    // For TAG_HEXAGON this gives text such as <unnamed.MetaResultsTag@1b6d3586 number=3
    // name=TAG_HEXAGON>, where the hex part is the identity hash and varies per run.
    return "<" + MetaResultsTag.class.getName()
        + '@' + Integer.toHexString(System.identityHashCode(this))
        + " number=" + getNumber()
        + " name=" + name()
        + '>';
  }
}
