/*
 * Abstract comparator base with a factory that adapts plain comparators and a method that derives
 * a comparator over another type through a key function.
 */
package unnamed;

import java.util.Comparator;

public abstract class SortKeyComparator<T> implements Comparator<T> {
    protected SortKeyComparator() {
    }

    /**
     * A comparator that is already a SortKeyComparator is returned as is, and any other is wrapped
     * in SerializableOrdering.
     */
    public static <T> SortKeyComparator<T> from(Comparator<T> comparator) {
        return comparator instanceof SortKeyComparator ? (SortKeyComparator) comparator : new SerializableOrdering<>(comparator);
    }

    @Override // java.util.Comparator
    public abstract int compare(T t, T t2);

    /**
     * Pairs the key function with this comparator in a KeyedComparator.
     */
    public <F> SortKeyComparator<F> comparing(KeyFunction<F, ? extends T> function) {
        return new KeyedComparator<>(function, this);
    }
}
