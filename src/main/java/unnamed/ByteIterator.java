package unnamed;

import java.util.Iterator;

/**
 * An {@link Iterator} over {@code Byte} elements that can also hand out the
 * next element as a primitive {@code byte}.
 */
public interface ByteIterator extends Iterator<Byte> {

    /**
     * Returns the next {@code byte} in the iteration.
     */
    byte nextByte();
}
