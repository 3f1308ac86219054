package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public class Instantiator {
    /**
     * Returns {@code loaded} when it is not null. Otherwise instantiates the named {@link Instantiator.Factory}
     * class through its first public constructor and returns the object it creates.
     *
     * @param loaded    Instance already loaded, or null if it is not loaded yet
     * @param className Name of a class that implements {@link Instantiator.Factory}
     * @param <T>       Type of loaded object
     * @return {@code loaded} if not null, otherwise the created object, or null if creating it failed
     */
    public static <T> T loadOrCreate(T loaded, String className) {
        T component = null;
        if (loaded == null) {
            try {
                Class<?> cls = Class.forName(className);
                /* The class must have at least one public constructor */
                Constructor<?> constructor = cls.getConstructors()[0];
                // noinspection unchecked
                component = (T) ((Instantiator.Factory) constructor.newInstance()).create();
            } catch (ClassNotFoundException | NullPointerException | InstantiationException
                    | IllegalAccessException | InvocationTargetException e) {
                // These failures are logged and swallowed, leaving component null. A null
                // className also ends here, through the NullPointerException branch.
                AppUtils.logException(e);
            }
        }
        // A non-null loaded value is returned as is, and no class lookup happens.
        return (loaded == null) ? component : loaded;
    }

    static <T> T requireNonNull(T unchecked) {
        // Throws NullPointerException on null; otherwise returns the same reference.
        return Objects.requireNonNull(unchecked);
    }

    /**
     * Implemented by classes named to loadOrCreate; create supplies the returned object.
     */
    public interface Factory<T> {
        T create();
    }
}
