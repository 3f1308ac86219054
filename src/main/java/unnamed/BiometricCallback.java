/*
 * Two outcomes are delivered: success with the prompt's result, or an error code with the system's
 * message.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

/**
 * Outcome of the biometric sign-in prompt started by BiometricHelper.authenticate.
 */
public interface BiometricCallback {

    void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result);

    void onBiometricAuthenticationError(int code, String message);
}
