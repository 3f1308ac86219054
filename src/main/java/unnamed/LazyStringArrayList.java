/*
 * List of strings whose elements are stored as String, ByteString or byte[] and decoded to String
 * only when read. get decodes an element and, when its bytes are valid UTF-8, stores the String
 * back. getByteString converts the other way and stores the result. set and remove convert the old
 * element only for their return value and store nothing. Structural changes bump modCount so the
 * iterators inherited from AbstractList detect concurrent modification.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList;
import kotlin.reflect.jvm.internal.impl.protobuf.UnmodifiableLazyStringList;

public class LazyStringArrayList extends AbstractList<String>
    implements RandomAccess, LazyStringList {

  /**
   * Shared empty, read-only instance: a view over a list that nothing else references.
   */
  public static final LazyStringList EMPTY = new LazyStringArrayList().getUnmodifiableView();

  /**
   * Mixed storage in which each slot holds a String, ByteString or byte[]; any other non-null type
   * causes a ClassCastException in get, set, remove or getByteString.
   */
  private final List<Object> values;

    public LazyStringArrayList() {
        this.values = new ArrayList<>();
    }

    public LazyStringArrayList(final LazyStringList from) {
        this.values = new ArrayList<>(from.size());
        addAll(from);
    }

    @Override
  public  String get(int index) {
    final Object o = values.get(index);
    if (o instanceof String) {
      return (String) o;
    }
    if (o instanceof ByteString) {
        final ByteString byteString = (ByteString) o;
      final String s = byteString.toStringUtf8();
      // Invalid UTF-8 is left as bytes, so the original bytes are not replaced by a lossy decoded
      // String; such an element is decoded again on every get.
      if (byteString.isValidUtf8()) {
        values.set(index, s);
      }
      return s;
    } else {
        final byte[] byteArray = (byte[]) o;
        final String result = Internal.toStringUtf8(byteArray);
      if (Internal.isValidUtf8(byteArray)) {
        values.set(index, result);
      }
      return result;
    }
  }

  @Override
  public int size() {
    return values.size();
  }

  @Override
  public String set(int index,  String s) {
    // set is not a structural change, so modCount stays unchanged, as AbstractList expects.
    return asString(values.set(index, s));
  }

  @Override
  public void add(int index, String s) {
    values.add(index, s);
    modCount++;
  }

  @Override
  public String remove(int index) {
    Object o = values.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public boolean addAll( Collection<? extends String> c) {
    return addAll(size(), c);
  }

  @Override
  public boolean addAll(int index,  Collection<? extends String> c) {
    Collection<?> collection = c;
    // Copying the raw underlying elements of another lazy list skips decoding; each copied slot
    // keeps whatever encoded form the source slot held.
    if (collection instanceof LazyStringList) {
      collection = ((LazyStringList) collection).getUnderlyingElements();
    }
    boolean ret = values.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public void clear() {
    values.clear();
    modCount++;
  }

  @Override
  public void add( ByteString element) {
    values.add(element);
    modCount++;
  }

  @Override
  public ByteString getByteString(int index) {
      final Object o = values.get(index);
      final ByteString byteString = asByteString(o);
    // Identity check: the ByteString is stored only when asByteString built a new one, so later
    // calls return that same object.
    if (byteString != o) {
      values.set(index, byteString);
    }
    return byteString;
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    return new UnmodifiableLazyStringList(this);
  }

  @Override
  public List<?> getUnderlyingElements() {
    return Collections.unmodifiableList(values);
  }

  private static ByteString asByteString(final Object o) {
    if (o instanceof ByteString) {
      return (ByteString) o;
    } else if (o instanceof String) {
      return ByteString.copyFromUtf8((String) o);
    } else {
      return ByteString.copyFrom((byte[]) o);
    }
  }

  private static String asString(final Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      return ((ByteString) o).toStringUtf8();
    } else {
      return Internal.toStringUtf8((byte[]) o);
    }
  }
}
