/*
 * Read-only ListIterator over an UnmodifiableStringList. Navigation goes to a list iterator on the
 * list's delegate, opened at the given index, and add, remove and set all throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

final class UnmodifiableStringListIterator implements ListIterator {
    final UnmodifiableStringList list;
    /**
     * Starting position only; it is never advanced, so nextIndex gives the current position.
     */
    final int index;
    final ListIterator<String> delegate;

    UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
        this.list = list;
        this.index = index;
        // An index outside 0 to the delegate's size makes listIterator throw
        // IndexOutOfBoundsException here.
        this.delegate = list.delegate.listIterator(index);
    }

    @Override
    public final void add(Object value) {
        // The cast runs first, so a non-String argument fails with ClassCastException instead.
        String element = (String)value;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String)this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String)this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object value) {
        String element = (String)value;
        throw new UnsupportedOperationException();
    }
}
