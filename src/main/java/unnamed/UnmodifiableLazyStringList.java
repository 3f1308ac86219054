/*
 * Read-only view of another LazyStringList: get, getByteString, size, getUnderlyingList and both
 * iterators forward to the wrapped list, so later changes to that list show through. addByteString
 * and the iterators' remove, set and add throw UnsupportedOperationException, and so do the add,
 * set and remove that AbstractList supplies by default.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

public class UnmodifiableLazyStringList extends AbstractList<String>
    implements RandomAccess, LazyStringList {

  private final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
  public  String get(int index) {
    return list.get(index);
  }

  @Override
  public ByteString getByteString(int index) {
    // Forwarded without checks, so any conversion or caching the wrapped list does for this call
    // still happens there.
    return list.getByteString(index);
  }

  @Override
  public void addByteString( ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // The view is already read-only, so no further wrapper is made.
    return this;
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
        // Uses its own iterator over the wrapped list's iterator instead of AbstractList's
        // index-based one, and refuses remove.
        Iterator<String> delegate = list.iterator();

        @Override
        public boolean hasNext() {
          return delegate.hasNext();
        }

        @Override
          public String next() {
          return delegate.next();
        }

        @Override
        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
        // index is passed on unchecked, so range errors come from the wrapped list.
        ListIterator<String> delegate = list.listIterator(index);

        @Override
        public boolean hasNext() {
          return delegate.hasNext();
        }

        @Override
          public String next() {
          return delegate.next();
        }

        @Override
          public boolean hasPrevious() {
          return delegate.hasPrevious();
        }

        @Override
        public String previous() {
          return delegate.previous();
        }

        @Override
        public int nextIndex() {
          return delegate.nextIndex();
        }

        @Override
        public int previousIndex() {
          return delegate.previousIndex();
        }

        @Override
        public void remove() {
          throw new UnsupportedOperationException();
        }

        /** @throws UnsupportedOperationException */
        @Override
        public void set(String o) {
          throw new UnsupportedOperationException();
        }

        /** @throws UnsupportedOperationException */
        @Override
        public void add(String o) {
          throw new UnsupportedOperationException();
        }
      };
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public List<?> getUnderlyingList() {
    // No extra read-only wrapper is added here; the caller gets exactly what the wrapped list
    // returns.
    return list.getUnderlyingList();
  }
}
