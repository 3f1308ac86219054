/*
 * Encodes text one step per call in mode 0. A run of two digits becomes one codeword. Any other
 * character becomes one or two codewords. When the look-ahead picks another mode, the call writes
 * a latch codeword and switches the shared state's mode instead. Each call moves context.position
 * forward by 0 (mode switch), 1 or 2.
 */
package unnamed;

final class AsciiEncoder implements EncodingStep {
    private static char encodeDigitPair(char digit1, char digit2) {
        if (EncodingHelper.isDigit(digit1) && EncodingHelper.isDigit(digit2)) {
            // The pair is packed into the range 130 to 229. For example '4','7' gives 4*10 + 7 +
            // 130 = 177.
            return (char)((digit1 - 48) * 10 + (digit2 - 48) + 130);
        } else {
            throw new IllegalArgumentException("not digits: " + digit1 + digit2);
        }
    }

    @Override
    public void encode(EncodingState context) {
        int n = EncodingHelper.countConsecutiveDigits(context.getText(),  context.position);
        // Only a run of at least two digits is packed; a single digit falls through to the
        // per-character path below.
        if (n >= 2) {
            context.writeCodeword(encodeDigitPair(context.getText().charAt( context.position), context.getText().charAt( context.position + 1)));
             context.position += 2;
        } else {
            int c = context.currentChar();
            int newMode = EncodingHelper.lookAheadMode(context.getText(),  context.position, getEncodingMode());
            // A mode change writes only the latch codeword and consumes no character, so the next
            // call encodes the same position in the new mode.
            if (newMode != getEncodingMode()) {
                if (newMode != 1) {
                    if (newMode != 2) {
                        if (newMode != 3) {
                            if (newMode != 4) {
                                if (newMode != 5) {
                                    // The look-ahead result must be 0 to 5; anything else throws.
                                    throw new IllegalStateException("Illegal mode: " + newMode);
                                } else {
                                    context.writeCodeword((char)231);
                                    context.switchMode( 5);
                                }
                            } else {
                                context.writeCodeword((char)240);
                                context.switchMode( 4);
                            }
                        } else {
                            context.writeCodeword((char)238);
                            context.switchMode( 3);
                        }
                    } else {
                        context.writeCodeword((char)239);
                        context.switchMode( 2);
                    }
                } else {
                    context.writeCodeword((char)230);
                    context.switchMode(1);
                }
            } else if (EncodingHelper.isExtendedAscii((char)c)) {
            	// For this branch two codewords are written, 235 and then c - 128 + 1. For example
            	// c = 200 writes 235 followed by 73.
            	context.writeCodeword((char)235);
                context.writeCodeword((char)(c - 128 + 1));
                 context.position++;
            } else {
            	// Plain characters are shifted up by one, so 'A' (65) is written as 66.
            	context.writeCodeword((char)(c + 1));
                 context.position++;
            }
        }
    }

    public int getEncodingMode() {
        return 0;
    }
}
