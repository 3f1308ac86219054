/*
 * yj4 view over a jk4: passes the delegate's size and a start index up, and b(i) returns
 * delegate.get(i).
 */
package unnamed;

final class ImmutableListView<E> extends yj4<E> {
    private final jk4<E> delegate;

    ImmutableListView(jk4<E> delegate, int index) {
        super(delegate.size(), index);
        this.delegate = delegate;
    }

    @Override
    protected final E b(int i) {
        return this.delegate.get(i);
    }
}
