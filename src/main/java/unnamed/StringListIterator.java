/*
 * Read-only list iterator over a ReadOnlyStringList's items. Movement and index queries go to a
 * ListIterator over those items opened at the starting index, and remove, set and add each throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

final class StringListIterator implements ListIterator {
    StringListIterator(ReadOnlyStringList list, int i) {
        this.outer = list;
        this.index = i;
        // The delegate starts at i, so the first nextIndex is i; an i outside 0 to size makes
        // listIterator throw IndexOutOfBoundsException.
        this.delegate = list.items.listIterator(i);
    }

    private final ReadOnlyStringList outer;
    private final int index;
    private ListIterator<String> delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object previous() {
        return this.delegate.previous();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    /** @throws UnsupportedOperationException */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /** @throws UnsupportedOperationException */
    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    /** @throws UnsupportedOperationException */
    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
