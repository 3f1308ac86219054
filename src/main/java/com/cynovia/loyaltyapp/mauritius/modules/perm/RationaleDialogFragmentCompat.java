/*
 * Builds the rationale dialog from its arguments bundle, which newInstance fills and which the
 * framework keeps when it recreates the fragment, so nothing else has to survive. The listeners
 * are looked up in onAttach and cleared in onDetach. onCreateDialog runs after attach, so it hands
 * the click listener whichever listeners are set at that moment. Parsing of the bundle is left to
 * PermissionRequestArgs and click handling to RationaleClickListener.
 */
package com.cynovia.loyaltyapp.mauritius.modules.perm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Explains why permissions are needed; OK asks for them, Cancel reports them denied. The host (its
 * parent fragment, else its activity) gets the result when it implements the PermissionChecker
 * listeners.
 */
public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {

    private PermissionChecker.PermissionDeniedListener deniedListener;
    private PermissionChecker.PermissionResultListener resultListener;

    public static RationaleDialogFragmentCompat newInstance(String positiveButton, String negativeButton,
                                                            String rationaleMsg, int theme, int requestCode,
                                                            String... permissions) {
        // The values go into arguments rather than fields because the framework restores arguments
        // when it recreates the fragment, while plain fields would be lost.
        Bundle args = new Bundle();
        args.putString("positiveButton", positiveButton);
        args.putString("negativeButton", negativeButton);
        args.putString("rationaleMsg", rationaleMsg);
        args.putInt("theme", theme);
        args.putInt("requestCode", requestCode);
        args.putStringArray("permissions", permissions);
        RationaleDialogFragmentCompat dialog = new RationaleDialogFragmentCompat();
        dialog.setArguments(args);
        return dialog;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // A fragment transaction committed after the host has saved its state throws; in that case
        // the dialog is simply not shown.
        if (manager.isStateSaved()) return;
        show(manager, tag);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // A parent fragment takes precedence over the activity. Each interface is checked on its
        // own, so a host may implement just one, and a host that implements neither leaves both
        // listeners null.
        Object host = parent != null ? parent : context;
        if (host instanceof PermissionChecker.PermissionDeniedListener)
            deniedListener = (PermissionChecker.PermissionDeniedListener) host;
        if (host instanceof PermissionChecker.PermissionResultListener)
            resultListener = (PermissionChecker.PermissionResultListener) host;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        deniedListener = null;
        resultListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment and the builder below are both marked non-cancelable, so only the two
        // buttons close the dialog.
        setCancelable(false);
        PermissionRequestArgs request = new PermissionRequestArgs(requireArguments());
        // The same listener object handles both buttons; DialogInterface passes it which button
        // was pressed.
        RationaleClickListener listener = new RationaleClickListener(this, request, deniedListener, resultListener);
        // A theme of 0 or less uses the context's default dialog theme.
        AlertDialog.Builder builder = request.theme > 0
                ? new AlertDialog.Builder(requireContext(), request.theme)
                : new AlertDialog.Builder(requireContext());
        return builder.setCancelable(false)
                .setPositiveButton(request.positiveButtonText, listener)
                .setNegativeButton(request.negativeButtonText, listener)
                .setMessage(request.rationaleMessage)
                .create();
    }
}
