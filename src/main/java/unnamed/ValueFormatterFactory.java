/*
 * Resolves an InputMerger by name. The subclass's lookup is asked first, and
 * InputMerger.fromClassName is the fallback when lookup returns null, so empty() always falls
 * back.
 */
package unnamed;

public abstract class ValueFormatterFactory {

    public static ValueFormatterFactory empty() {
        return new ValueFormatterFactory() {
            @Override
            public InputMerger lookup(String name) {
                return null;
            }
        };
    }

    public final InputMerger resolve(String name) {
        InputMerger counter = lookup(name);
        if (counter == null) {
            counter = InputMerger.fromClassName(name);
        }
        return counter;
    }

    public abstract InputMerger lookup(String name);

}
