/*
 * Builds random tokens: 16 bytes from one shared SecureRandom, encoded with android.util.Base64
 * under flags 11.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

public final class TokenGenerator {
    private static final Random random = new SecureRandom();

    public static String generateToken() {
        byte[] buffer = new byte[16];
        random.nextBytes(buffer);
        return Base64.encodeToString(buffer, 11);
    }
}
