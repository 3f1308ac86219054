/*
 * Iterates over the positions of the wrapped string, not its characters: for "abc" it yields
 * StringWrapper values "0", "1" and "2". It rereads the string's length on every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class StringCharIterator implements Iterator{
  StringCharIterator(StringWrapper stringValue) {
    source = stringValue;
    index = 0;
  }

  @Override
  public final boolean hasNext() {
    return index < StringWrapper.getValue(source).length();
  }

  @Override
  public final Object next() {
    if (index >= StringWrapper.getValue(source).length()) {
      throw new NoSuchElementException();
    }
    return new StringWrapper(String.valueOf(index++));
  }

  final StringWrapper source;
  private int index;
}
