/*
 * Turns a string into another of the same length by lowering every character by one code unit.
 * Only the inner for loop writes to the result; the loops around it run their body once and then
 * exit.
 */
package com.cynovia.loyaltyapp.mauritius.app.sandbox;

final class StringDecoder {

    public final String decode(String text)
    {
        return shiftCharsBack(text);

    }

    private String shiftCharsBack(String text){

        char[] textChars = text.toCharArray();

        char[] result = new char[text.length()];
        int seed = 8830;
        int round = 0;

        outer:
        while (round < Math.getExponent(Math.abs(text.length())) || round < seed) {

            while (true) {
                    seed *= seed;
                    // Decoy key material; it never affects the result
                    String padding = String.copyValueOf(new char[(char) (int) Math.acos(seed)]);
                    char[] key = padding.toCharArray();
                    char encryptedKey = (char) ((char) key.length * round ^ seed);
                    char keyCharReducedVal = (char) round;
                    if (key.length > 0) {
                        key[0] = encryptedKey;
                    }

                    int srcHelper1 = 0;
                    // Shift every character back by one
                    for (int i = 0; i < textChars.length; i++) {

                        result[srcHelper1] = (char) ((char) textChars[i] - (char) 1);
                        srcHelper1++;

                        if (srcHelper1 == textChars.length) {
                            break;
                        }
                    }
                    // round and keyCharReducedVal are both 0 on the first pass, so this break
                    // always fires, and the break after the inner loop then ends the labelled
                    // outer loop.
                    if (round >= keyCharReducedVal) {
                        break;
                    }
                    if (text.toCharArray().length <= 0) {
                        seed = seed - 1;
                        round = round + 1;
                        continue outer;
                    }

                }
                break;
        }
        return new String(result);
    }
}
