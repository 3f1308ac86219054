/*
 * Screen for adding a loyalty card or updating its details. onCreate builds a fragment-scoped view
 * model over a repository. onCreateView inflates the data-bound layout, and onViewCreated reads
 * the add-card flag from the arguments and wires the camera button and the card-number touch.
 * onActivityCreated then sets the title and spoken announcement for that flag and observes the
 * view model's state. Camera and NFC scans are handed to the host activity when it is a
 * CompleteLoyaltyDetailsActivity or a MyProfileActivity, and values read elsewhere come back
 * through updateCardNumber and updateCardHolderName.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyResponse;
import com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails.CompleteLoyaltyDetailsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;

import unnamed.LoyaltyDataSource;
import unnamed.UpdateLoyaltyCardBinding;
import unnamed.UpdateLoyaltyCardRepository;
import unnamed.UpdateLoyaltyCardViewModel;
import unnamed.UpdateLoyaltyCardViewModelFactory;

public class UpdateLoyaltyCardFragment extends BaseFragment {

    private UpdateLoyaltyCardViewModel viewModel;
    UpdateLoyaltyCardBinding binding;
    /**
     * Read from the "isForAddCard" argument in onViewCreated, which runs before onActivityCreated
     * uses it; without arguments it stays false.
     */
    boolean isAddCard = false;
    private void onProgressChanged(Boolean isLoading) {
        if (isLoading) {
            showProgress();
        }
    }

    private void showProgress() {
        viewModel.getState().setProgress(true);
    }
    private void onLoadingChanged(Boolean isLoading) {
        isLoading.booleanValue();
    }

    /**
     * After the state saves the card, the keyboard is hidden for the form; this needs the host to
     * be a ShellBaseActivity.
     */
    private void onSaveClicked(Object value) {
        viewModel.getState().saveCard();
        ((ShellBaseActivity) getActivity()).hideKeyboard(binding.formContainer);
    }

    private void onCloseRequested(Object value) {
        getActivity().onBackPressed();
    }

    private void onRegisterResult(Event<Resource<RegisterLoyaltyResponse>> event) {
        // Content that getContentIfNotHandled does not return (null) is ignored; otherwise the
        // resource is bound to the layout.
        Resource<RegisterLoyaltyResponse> resource = event.getContentIfNotHandled();
        if (resource != null) {
            binding.setResource(resource);

            if (resource.status == Status.ERROR ) {
                // An error shows a message, with an empty title, only when the response has a
                // non-empty description. A success navigates back.
                if (resource.data != null && !resource.data.getDescription().isEmpty()) {
                    showMessage("", resource.data.getDescription());
                }
            } else if (resource.status == Status.SUCCESS) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Builds a delegate that makes a screen reader read the given value as the node's text. On API
     * 26 and later it also adds a hint made of the mandatory-field text followed by the label.
     */
    private View.AccessibilityDelegate createAccessibilityDelegate(String label, String value) {
        View.AccessibilityDelegate delegate = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(value);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.setHintText(getContext().getResources().getString(R.string.str_mandatory_fiels) + label);
                }
            }
        };
        return delegate;
    }

    private void updateCardNumberAccessibility(String cardNumber) {
        // A new delegate replaces the old one whenever the card number changes, so the spoken text
        // follows the current number.
        binding.cardNumberView.setAccessibilityDelegate(createAccessibilityDelegate(getContext().getString(R.string.card_number_description), cardNumber));
    }

    private void onCameraClick(View v) {
        // Permission is only requested when the device has a camera; otherwise a short toast is
        // shown.
        if (hasCamera(getActivity())) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if(getActivity() instanceof CompleteLoyaltyDetailsActivity) {
                    ((CompleteLoyaltyDetailsActivity) getActivity()).checkCameraPermission();
                } else if(getActivity() instanceof MyProfileActivity) {
                    ((MyProfileActivity) getActivity()).requestCameraPermission();
                }
            }
        } else {
            Toast.makeText(getActivity(), "Your device don't have camera installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean onCardNumberTouch(View v, MotionEvent event) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right drawable.
        final int DRAWABLE_RIGHT = 2;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touch counts when it lands within the right drawable's width from the right
            // edge: with a width of 600 and a drawable 48 wide, x must be at least 552.
            if (event.getX() >= (binding.cardNumberView.getWidth() - binding.cardNumberView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if(getActivity() instanceof CompleteLoyaltyDetailsActivity) {
                        ((CompleteLoyaltyDetailsActivity) getActivity()).startNfcScan();
                    } else if(getActivity() instanceof MyProfileActivity) {
                        ((MyProfileActivity) getActivity()).startNfcScan();
                    }
                }
                // The touch is consumed only on the drawable; returning false elsewhere leaves
                // normal text editing to the field.
                return true;
            }
        }
        return false;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so the flag
     * travels in arguments instead.
     */
    public UpdateLoyaltyCardFragment() {
        // Required empty public constructor
    }

    public static UpdateLoyaltyCardFragment newInstance(boolean isAddCard) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForAddCard", isAddCard);
        UpdateLoyaltyCardFragment updateLoyaltyCardFragment = new UpdateLoyaltyCardFragment();
        updateLoyaltyCardFragment.setArguments(bundle);

        return updateLoyaltyCardFragment;
    }

    private void observeEvents() {
        // Observed with the view lifecycle owner so the observer is removed when the view is
        // destroyed.
        viewModel.getState().getRegisterEvent().observe(getViewLifecycleOwner(), event -> onRegisterResult(event));
    }

    public boolean hasCamera(Context context) {
        // FEATURE_CAMERA_ANY is true for a camera facing either way.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    public void updateCardNumber(String barcode) {
        // A null or empty scan result leaves the current card number unchanged.
        if (!TextUtils.isEmpty(barcode)) {
            viewModel.getState().setCardNumber(barcode);
        }
    }

    public void updateCardHolderName(String holderName) {
        if (!TextUtils.isEmpty(holderName)) {
            // A null or empty holder name leaves the current value unchanged.
            viewModel.getState().setCardHolderName(holderName);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            // Without an activity, nothing is observed and the title is not set.
            return;
        }

        if (isAddCard) {
            ((ShellBaseActivity) getActivity()).setToolbarTitle(R.string.empty_string);
            binding.getRoot().announceForAccessibility(getContext().getString(R.string.add_loyalty_card));
            // A window-state event makes accessibility services treat the fragment as a new screen
            // after the announcement.
            getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        } else {
            ((ShellBaseActivity) getActivity()).setToolbarTitle(R.string.action_myprofile);
            binding.getRoot().announceForAccessibility(getContext().getString(R.string.update_loyalty_details));
            getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }

        viewModel.getState().getProgress().observe(getViewLifecycleOwner(), isLoading -> onProgressChanged(isLoading));
        viewModel.getState().getLoading().observe(getViewLifecycleOwner(), isLoading -> onLoadingChanged(isLoading));
        viewModel.getState().getSaveEvent().observe(getViewLifecycleOwner(), value -> onSaveClicked(value));
        viewModel.getState().getCloseEvent().observe(getViewLifecycleOwner(), value -> onCloseRequested(value));

        observeEvents();

        viewModel.getState().getCardNumber().observe(getViewLifecycleOwner(), cardNumber -> updateCardNumberAccessibility(cardNumber));
        // The delegate is set at once from the current value; the observer above replaces it on
        // later changes.
        binding.cardNumberView.setAccessibilityDelegate(createAccessibilityDelegate(getContext().getString(R.string.card_number_description), viewModel.getState().getCardNumber().getValue()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        UpdateLoyaltyCardRepository repository = new UpdateLoyaltyCardRepository(ShellApplication.getInstance().getAccountManager(), new LoyaltyDataSource());
        UpdateLoyaltyCardViewModelFactory viewModelFactory = new UpdateLoyaltyCardViewModelFactory(repository);
        // Scoped to this fragment, so the view model and its state survive configuration changes;
        // the factory supplies the repository.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UpdateLoyaltyCardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = UpdateLoyaltyCardBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Lets LiveData bound in the layout update the views while the fragment's view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the fragment is paused.
        hideKeyBoard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            isAddCard = getArguments().getBoolean("isForAddCard", false);
        }

        binding.setAddCard(isAddCard);
        // The page message is formatted with the member's current card number taken from the
        // country holder.
        binding.pageMessage.setText(getString(R.string.card_number_text, ShellApplication.getInstance().getCountryHolder().getMember().getCardNumber()));
        binding.cameraButton.setOnClickListener(v -> onCameraClick(v));
        binding.cardNumberView.setOnTouchListener((v, event) -> onCardNumberTouch(v, event));
    }
}
