/*
 * Shows a full-screen registration-completion dialog that back press cannot dismiss. It takes a
 * loyalty status and a registration request through its arguments and reads them in onCreate,
 * before any view is bound. One button passes the same two values on to
 * CompleteLoyaltyDetailsActivity. The other asks the host ShellBaseActivity to generate a virtual
 * card from a member mapped out of the request.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails.CompleteLoyaltyDetailsActivity;

import unnamed.DialogCompleteRegistrationBinding;
import unnamed.MemberMapper;

public class CompleteRegistrationDialog extends DialogFragment {
    DialogCompleteRegistrationBinding binding;
    /**
     * Static, so every instance shares it: the latest onCreate that had arguments sets it, and
     * onCreateView reads it.
     */
    private static boolean isLoyalty;
    private RegisterLoyaltyRequest requestBody;
    private String loyaltyStatus;

    /**
     * Forwards the status and request under the same keys this dialog itself uses, so both screens
     * share one naming scheme.
     */
    private void openCompleteLoyaltyDetails(View view) {
        Intent intent = new Intent(getActivity(), CompleteLoyaltyDetailsActivity.class);
        intent.putExtra("EXTRA_LOYALTY_STATUS",loyaltyStatus);
        intent.putExtra("EXTRA_REQUEST_BODY", requestBody);
        startActivity(intent);
    }

    /**
     * The host activity must be a ShellBaseActivity, or this cast throws.
     */
    private void onVirtualCardClick(View view) {
        ((ShellBaseActivity) getActivity()).generateVirtualCard(false, MemberMapper.fromRegisterRequest(requestBody), loyaltyStatus);
    }

     /**
      * Values go into the arguments bundle rather than fields so they survive fragment recreation;
      * onCreate reads them back under these keys.
      */
     public static CompleteRegistrationDialog newInstance(String loyaltyStatus, RegisterLoyaltyRequest requestBody) {
        CompleteRegistrationDialog completeRegistrationDialog = new CompleteRegistrationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_LOYALTY_STATUS", loyaltyStatus);
        bundle.putSerializable("EXTRA_REQUEST_BODY", requestBody);
        completeRegistrationDialog.setArguments(bundle);
        return completeRegistrationDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back press is ignored so the dialog cannot be dismissed this way.
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that getTheme() in onCreateDialog already returns the
        // full-screen theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestBody = (RegisterLoyaltyRequest) getArguments().getSerializable("EXTRA_REQUEST_BODY");
            // Bundle.getString with a default returns "" when the key is missing or null, so the
            // equalsIgnoreCase calls below cannot hit a null status.
            loyaltyStatus = getArguments().getString("EXTRA_LOYALTY_STATUS", "");
            // Case-insensitive match: "loyaltyfb" counts as loyalty, while "" or any other status
            // gives false.
            isLoyalty = loyaltyStatus.equalsIgnoreCase("Loyalty") || loyaltyStatus.equalsIgnoreCase("LoyaltyFB");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCompleteRegistrationBinding.inflate(inflater, container, false);
        // The layout reads this flag through data binding, so it must be set before the view is
        // shown.
        binding.setIsLoyalty(isLoyalty);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click listeners are attached only after the view exists, because binding is null before
        // onCreateView.
        binding.completeDetailsButton.setOnClickListener(view1 -> openCompleteLoyaltyDetails(view1));
        binding.virtualCardButton.setOnClickListener(view1 -> onVirtualCardClick(view1));
    }


}
