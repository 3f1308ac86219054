/*
 * Appends a stored slice of a byte array to a BitWriter: headers of 5-bit value 31 with a length
 * field, then each byte as 8 bits.
 */
package unnamed;

final class ByteRangeEncoder extends BaseRangeWriter {
    private final short startIndex;
    private final short length;

    ByteRangeEncoder(BaseRangeWriter previous, int startIndex, int length) {
        super(previous);
        this.startIndex = (short) startIndex;
        this.length = (short) length;
    }

    @Override
    public void writeTo(BitWriter writer, byte[] bytes) {
        for (int i = 0; i < length; i++) {
            // Length 40 writes 31 and 31, then 31 bytes, then 31 and 9 with 9 bytes; length 70
            // writes one header with 16-bit 39.
            if (i == 0 || (i == 31 && length <= 62)) {
                writer.appendBits(31, 5);
                if (length > 62) {
                    writer.appendBits(length - 31, 16);
                } else if (i == 0) {
                    writer.appendBits(Math.min(length, 31), 5);
                } else {
                    writer.appendBits(length - 31, 5);
                }
            }
            writer.appendBits(bytes[startIndex + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + startIndex + "::" + (startIndex + length - 1) + ">";
    }
}
