package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.List;

public abstract class InputMerger {

    private static final String TAG = Logger.tagWithPrefix("InputMerger");

    /**
     * Instantiates the merger class with the given name, or returns null if that fails.
     */
    public static InputMerger fromClassName(String className) {
        // A missing class, a class with no accessible no-arg constructor, or a non-InputMerger
        // class is logged and yields null. Callers must handle null.
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            Logger.get().error(TAG, "Trouble instantiating + " + className, e);
        }
        return null;
    }

    /**
     * Takes a {@link java.util.List} of {@link Data} and produces a
     * single, merged {@link Data}.
     */
    public abstract Data merge(List<Data> input);
}
