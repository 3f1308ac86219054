package unnamed;

import java.io.Serializable;

/**
 * Used to represent a generic holder for value of any type.
 */
public final class ValueHolder<T> implements Serializable {

  public T value;

  @Override
  public String toString() {
    // A null value yields the text null instead of throwing.
    return String.valueOf(value);
  }
}
