/*
 * Shows a full-screen, non-cancelable error dialog whose texts depend on an "errorCode" string
 * argument. onCreate reads the code, onCreateView inflates the binding, onStart stretches the
 * window, and onViewCreated fills in the title, description and icon. The code "100" gets the
 * no-connection texts; any other value, including null, gets the generic ones. The retry button
 * only closes the dialog.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage.nointernet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cynovia.loyaltyapp.mauritius.R;

import unnamed.RetryDialogBinding;

public class RetryDialogFragment extends DialogFragment {

    private RetryDialogBinding binding;
    /**
     * Stays null when there are no arguments or no "errorCode" key; null is then passed to the
     * formatted error-code text.
     */
    private String errorCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.RetryDialogThem
        );
        if (getArguments() != null) {
            errorCode = getArguments().getString("errorCode");
        }
    }

    @Override
    public View onCreateView(
                             LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the returned root to the DialogFragment.
        binding = RetryDialogBinding.inflate(
                inflater,
                container,
                false
        );
        return binding.getRoot();
    }

    /**
     * Resize dialog layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Setting MATCH_PARENT for both sizes makes the dialog window fill the screen,
            // replacing the default wrap-sized dialog window.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(
                view,
                savedInstanceState
        );
        // Turning off cancel stops back presses and outside touches from closing the dialog, so
        // the retry button is the only way out.
        setCancelable(false);
        binding.retryButton.setOnClickListener(this::onRetryClicked);
        binding.errorCodeText.setText(String.format(getString(R.string.retry_error_code), errorCode));

        // Error code 100 means there is no network connection
        if (String.valueOf(100).equals(errorCode)) {
            binding.titleText.setText(getString(R.string.retry_no_network_connection));
            binding.icon.setContentDescription(getString(R.string.retry_no_network_connection));
            binding.descriptionText.setText(getString(R.string.retry_no_network_connection_description));
            binding.icon.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.retry_no_internet_connection));
        } else {
            binding.titleText.setText(getString(R.string.retry_something_went_wrong));
            binding.icon.setContentDescription(getString(R.string.retry_something_went_wrong));
            binding.descriptionText.setText(getString(R.string.retry_something_went_wrong_description));
            binding.icon.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.retry_something_went_wrong));
        }
    }

    private void onRetryClicked(View view) {
        // The dialog is only dismissed here, and no retry action is started.
        dismiss();
    }
}
