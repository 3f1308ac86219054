package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Utility for reading varints from an {@link ExtractorInput}, handling the possibility of
 * resuming / retrying since the varint can span multiple reads.
 *
 */
final class VarIntReader {

    /** Mask values used to determine the length of a varint based on its first byte. */
    private static final long[] LENGTH_MASKS = {
            128L,
            64L,
            32L,
            16L,
            8L,
            4L,
            2L,
            1L,
    };

    /**
     * Eight bytes fits the longest varint these masks allow.
     */
    private final byte[] scratch = new byte[8];
    private int readState;
    private int varintLength;

    public VarIntReader() {}

    /**
     * Decodes a varint. The appropriate number of bits depending on the length of the varint are
     * masked from the lower bits of the first byte. The bytes are held in big-endian order, so bits
     * are read starting from the most significant (0x80) bit of the first byte.
     *
     * @param bytes Byte data containing the encoded varint.
     * @param length Length of the encoded varint.
     * @param removeMask Whether to remove the mask from the first byte.
     * @return The decoded varint.
     */
    public static long decodeVarint(byte[] bytes, int length, boolean removeMask) {
        long varint = bytes[0] & 0xFF;
        if (removeMask) {
            // Clears the length bit. The bytes 0x40 0x05 decode to 5, or to 16389 if the bit is
            // kept.
            varint &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            varint <<= 8;
            varint += (bytes[i] & 0xFF);
        }
        return varint;
    }

    /**
     * Returns the length of the varint whose first byte is {@code firstByte}.
     *
     * @param firstByte The first byte of the varint.
     * @return The length of the varint, or -1 if firstByte does not match an expected byte mask.
     */
    public static int lengthFromFirstByte(int firstByte) {
        for (int i = 0; i < LENGTH_MASKS.length; i++) {
            if ((firstByte & LENGTH_MASKS[i]) != 0) {
                return i + 1;
            }
        }
        // Happens only when the first byte is 0.
        return -1;
    }

    /** Resets the reader. */
    public void reset() {
        readState = 0;
        varintLength = 0;
    }

    /** Returns the varint length. If {@link #readVarint} has not been called, this returns 0. */
    public int getVarintLength() {
        return varintLength;
    }

    /**
     * Reads a varint from the given {@link ExtractorInput}.
     *
     * @param input The {@link ExtractorInput} to read from.
     * @param allowEndOfInput Passed on when reading the first byte of the varint.
     * @param removeLengthMask Whether to remove the mask from the first byte.
     * @param maximumAllowedLength Maximum length allowed for the varint.
     * @return The read varint, -1 if the first byte could not be read, or -2 if the varint is
     *     longer than {@code maximumAllowedLength}.
     * @throws IOException If there is a problem reading the varint.
     * @throws InterruptedException If there is a problem reading the varint.
     * @throws IllegalStateException If the first byte doesn't match any mask in
     *     LENGTH_MASKS.
     */
    public long readVarint(
            ExtractorInput input,
            boolean allowEndOfInput,
            boolean removeLengthMask,
            int maximumAllowedLength)
            throws IOException, InterruptedException {
        // readState 1 means the first byte is already in scratch. If readFully throws, a retry
        // resumes here without reading that byte again.
        if (readState == 0) { // Fresh varint.
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1;
            }
            varintLength = VarIntReader.lengthFromFirstByte(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            readState = 1;
        }
        if (varintLength > maximumAllowedLength) {
            // The bytes after the first are left unread.
            readState = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(scratch, 1, varintLength - 1);
        }
        // Resets so the next call starts a fresh varint.
        readState = 0;
        return decodeVarint(scratch, varintLength, removeLengthMask);
    }
}
