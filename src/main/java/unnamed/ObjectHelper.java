/*
 * checkPositive is a guard that returns its argument, so a caller can check and assign in one
 * expression; negative values throw just as zero does. IDENTITY is one shared BinaryCallback
 * instance.
 */
package unnamed;

public final class ObjectHelper {

    /**
     * Returns the value unchanged when it is 1 or more. Zero throws, e.g. "size > 0 required but
     * it was 0".
     */
    public static int checkPositive(int arraySize,String name) {
        if (arraySize <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + arraySize);
        }
        return arraySize;
    }

    static final BinaryCallback<Object, Object> IDENTITY = new IdentityFunction();
    static final class IdentityFunction implements BinaryCallback<Object,Object> {

    }
}
