/*
 * Static wrappers over BiometricManager and BiometricPrompt. Both the availability check and the
 * enrolment check read canAuthenticate with weak biometrics. authenticate builds a prompt bound to
 * a fragment, relays its callbacks on the main thread to a BiometricCallback, and chooses the
 * allowed authenticators by whether a crypto object is supplied and whether the device credential
 * may stand in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Biometric sign-in over androidx.biometric: whether the device has a sensor, whether a biometric
 * is enrolled, the system settings to enrol one, and the prompt itself.
 */
public class BiometricHelper {

    /**
     * Weak biometrics are enough for the checks and for prompts that carry no crypto object.
     */
    private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK;

    /**
     * True when the device has usable biometric hardware, enrolled or not.
     */
    public static boolean isAvailable(Context context) {
        int result = BiometricManager.from(context).canAuthenticate(AUTHENTICATORS);
        // NONE_ENROLLED counts as available, so the caller can send the user to enrol through
        // openSettings. Other results, such as no hardware, return false.
        return result == BiometricManager.BIOMETRIC_SUCCESS
                || result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    public static boolean isEnrolled(Context context) {
        return BiometricManager.from(context).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // NEW_TASK lets a non-activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows the system prompt over the fragment; the outcome goes to the callback. With
     * deviceCredentialAllowed the device PIN or pattern is offered instead of a cancel button.
     */
    public static void authenticate(Fragment fragment, final BiometricCallback callback,
                                    BiometricPrompt.CryptoObject cryptoObject, boolean deviceCredentialAllowed) {
        // Callbacks run on the main executor, so the BiometricCallback may touch views.
        // onAuthenticationFailed, which reports a single unrecognised attempt, is not overridden,
        // so that case is not passed on.
        BiometricPrompt prompt = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        callback.onAuthenticationSucceeded(result);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        callback.onBiometricAuthenticationError(errorCode, errString.toString());
                    }
                });
        BiometricPrompt.PromptInfo.Builder info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragment.getString(R.string.biometric_prompt_title));
        // Authentication tied to a crypto object needs strong biometrics, because
        // androidx.biometric rejects a crypto object combined with weak ones.
        int biometrics = cryptoObject != null ? BiometricManager.Authenticators.BIOMETRIC_STRONG : AUTHENTICATORS;
        if (deviceCredentialAllowed) {
            // When the device credential is allowed, no negative button may be set; the system
            // supplies its own way out.
            info.setAllowedAuthenticators(biometrics | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        } else {
            // Without the device credential, androidx.biometric requires a negative button text,
            // and build() throws if it is missing.
            info.setAllowedAuthenticators(biometrics).setNegativeButtonText(fragment.getString(R.string.cancel));
        }
        if (cryptoObject != null) {
            prompt.authenticate(info.build(), cryptoObject);
        } else {
            prompt.authenticate(info.build());
        }
    }
}
