/*
 * Reads a byte array as a stream of bits, taking the least significant bit of each byte first. It
 * tracks a byte offset plus a bit offset within that byte. Every read ends in skipBits, which
 * advances the position and then checks that it is still inside the array.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

final class BitReader {
    private final byte[] data;
    /**
     * Holds data.length, which is a count of bytes rather than bits, and checkInvariant compares
     * byteOffset against it.
     */
    private final int bitLength;

    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
        this.bitLength = data.length;
    }

    private void checkInvariant() {
        // The position may sit exactly at the end of the array only when no partial byte has been
        // consumed; otherwise checkState throws.
        Assertions.checkState(this.byteOffset >= 0 && (this.byteOffset < this.bitLength || (this.byteOffset == this.bitLength && this.bitOffset == 0)));
    }

    public int getBitPosition() {
        return (this.byteOffset * 8) + this.bitOffset;
    }

    public boolean readBit() {
        boolean returnValue = (((this.data[this.byteOffset] & 255) >> this.bitOffset) & 1) == 1;
        skipBits(1);
        return returnValue;
    }

    public int readBits(int numBits) {
        // Bits are taken least significant first, starting at the current bit offset
        int currentByte = this.byteOffset;
        int bitsRead = Math.min(numBits, 8 - this.bitOffset);
        int returnValue = ((this.data[currentByte++] & 255) >> this.bitOffset) & (255 >> (8 - bitsRead));
        while (bitsRead < numBits) {
            returnValue |= (this.data[currentByte++] & 255) << bitsRead;
            bitsRead += 8;
        }

        skipBits(numBits);
        // Example: with bitOffset 3 and numBits 7, the code takes 5 bits from the first byte and
        // ORs in the next byte at bit 5; this mask then keeps the low 7 bits.
        return returnValue & ((-1) >>> (32 - numBits));
    }

    public void skipBits(int numBits) {
        int startByteOffset = this.byteOffset;
        int byteCount = numBits / 8;
        this.byteOffset = startByteOffset + byteCount;
        // Example: with bitOffset 6 and numBits 11, byteCount is 1 and bitOffset becomes 9, which
        // carries one more byte and leaves bitOffset at 1.
        this.bitOffset += numBits - (byteCount * 8);
        if (this.bitOffset > 7) {
            this.byteOffset++;
            this.bitOffset -= 8;
        }
        checkInvariant();
    }
}
