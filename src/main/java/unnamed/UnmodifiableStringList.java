/*
 * Read-only String view of a NestedList that forwards size and element reads to the delegate.
 * Writes fall to AbstractList's defaults, which throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements NestedList, RandomAccess {
    final NestedList delegate;

    public UnmodifiableStringList(NestedList nestedList) {
        this.delegate = nestedList;
    }

    @Override
    public final List<?> toList() {
        return this.delegate.toList();
    }

    @Override
    public final Object getItem(int i) {
        return this.delegate.getItem(i);
    }

    @Override
    public final String get(int i) {
        // Casts the delegate's element, so a non-String element throws ClassCastException here.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new ov4(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new kv4(this, i);
    }

    @Override
    public final NestedList copyList() {
        // Returns this instance rather than a new copy.
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
