/*
 * One stateless check over androidx BiometricManager; any Context will do.
 */
package unnamed;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * Device checks the settings screen asks for before offering a feature.
 */
public class NetworkUtils {

    /**
     * True when the device can authenticate with a strong biometric (fingerprint, face...) that is
     * set up.
     */
    public static boolean isBiometricAvailable(Context context) {
        // Any other result, such as nothing enrolled or no hardware, gives false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
