package unnamed;

public final class AppHandle {
    private final ObjectWrapper delegate;

    AppHandle(ObjectWrapper wrapper) {
        // A null wrapper is rejected here, so getDelegate never returns null.
        this.delegate = Preconditions.checkNotNull(wrapper);
    }

    public final ObjectWrapper getDelegate() {
        return this.delegate;
    }
}
