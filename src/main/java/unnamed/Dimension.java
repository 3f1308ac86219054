/*
 * Wraps a single immutable float, and the only way to create one is through Builder, which has no
 * setter, so it always yields 0.5f; two instances are equal when their floats compare equal with
 * ==.
 */
package unnamed;

public class Dimension {

  public static class Builder {
    private float value = 0.5f;

    public Dimension build() {
      return new Dimension(value);
    }
  }
  private final float value;

  private Dimension(float value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Dimension)) {
      return false;
    }
    Dimension other = (Dimension) o;
    return value == other.value;
  }

  @Override
  public int hashCode() {
    return com.google.android.gms.common.internal.Objects.hashCode(value);
  }
}
