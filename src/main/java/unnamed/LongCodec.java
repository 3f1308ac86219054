/*
 * Codec specialised to Long values, built by passing three null arguments to the parent Codec.
 */
package unnamed;

final class LongCodec extends Codec<Long> {

    @Override
    protected Object deserialize(Object obj) {
        throw new AbstractMethodError(); // stub
    }

    protected LongCodec() {
        super(null, null, null);
    }
}
