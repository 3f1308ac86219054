/*
 * Holds a value that may be missing: absent() returns one shared AbsentOptional cast to any T, and
 * of() wraps a reference, passed through Checks.checkNotNull, in a PresentOptional.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {

    public abstract boolean isPresent();

    public abstract T get();

    public static <T> Optional<T> absent() {
        return (Optional<T>) AbsentOptional.INSTANCE;
    }

    public static <T> Optional<T> of(T reference) {
        return new PresentOptional<>(Checks.checkNotNull(reference));
    }

    Optional() {
    }
}
