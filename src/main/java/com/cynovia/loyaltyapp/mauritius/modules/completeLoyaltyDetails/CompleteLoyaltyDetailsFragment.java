/*
 * Shows and drives the form that completes a member's loyalty details. onCreate builds
 * FormViewModel through a factory from the application's services and the fragment arguments, so
 * it has to run before onCreateView binds that view model. onActivityCreated then wires the store
 * and member-type spinners to their LiveData and observes the progress, completion,
 * change-attribute and register results. When the change-attribute call succeeds, profile users
 * get the in-app review flow before reaching the home screen; other users go straight home with
 * the task cleared. Touching the camera icon of the card field starts the activity's permission
 * and scan flow, and the scanned code comes back through setManualCode.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.CompleteLoyaltyDetailsUseCase;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.MemberTypeItemDTO;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreResponse;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.review.ReviewManager;
import unnamed.FormViewModel;
import com.google.android.play.core.review.ReviewInfo;
import unnamed.LoyaltyViewModelFactory;
import unnamed.MemberMapper;
import unnamed.MemberTypesRepository;
import unnamed.StoredMemberTypesResponse;
import com.google.android.play.core.review.ReviewManagerFactory;
import unnamed.BaseFormBinding;
import unnamed.Dispatcher;
import com.google.android.play.core.tasks.Task;
import unnamed.NothingSelectedSpinnerAdapter;
import unnamed.SessionStore;
import unnamed.KeyboardUtils;
import unnamed.StoreMapper;
import unnamed.UserApiWrapper;

public class CompleteLoyaltyDetailsFragment extends BaseFragment {
    private FormViewModel viewModel;
    private BaseFormBinding binding;
    private boolean isFromProfile;
    private String loyaltyStatus = null;
    /**
     * Holds the virtual-card dialog so that showing it again first dismisses the previous one.
     */
    private AlertDialog virtualCardDialog;
    private RegisterLoyaltyRequest registerRequest;
    private ArrayAdapter<MemberTypesItem> memberTypeAdapter;
    private ArrayAdapter<Store> storeAdapter;
    /**
     * These lists are the live backing data of the two spinner adapters, so an addAll on an
     * adapter also fills its list.
     */
    private final List<MemberTypesItem> memberTypes = new ArrayList<>();
    private final List<String> memberTypeLabels = new ArrayList<>();
    private final List<Store> stores = new ArrayList<>();
    private final List<MemberTypeItemDTO> memberTypeDtos = new ArrayList<>();
    private final List<String> storeLabels = new ArrayList<>();

    public CompleteLoyaltyDetailsFragment() {
    }

    /**
     * The argument keys are the same as the activity's intent extras, so the values pass through
     * unchanged.
     */
    public static CompleteLoyaltyDetailsFragment newInstance(boolean isFromProfile, String loyaltyStatus, RegisterLoyaltyRequest requestBody) {
        CompleteLoyaltyDetailsFragment fragment = new CompleteLoyaltyDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromProfile", isFromProfile);
        bundle.putString("EXTRA_LOYALTY_STATUS", loyaltyStatus);
        bundle.putSerializable("EXTRA_REQUEST_BODY", requestBody);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseFormBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cardNumberEditText.setOnTouchListener(this::onCameraIconTouch);
        binding.checkBox.setOnClickListener(this::onCheckboxClicked);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }

        // When opened from the profile, the header is hidden and the toolbar shows the profile
        // title; otherwise the title is blanked.
        if (getArguments() != null && getArguments().getBoolean("isFromProfile", false)) {
            binding.headerView.setVisibility(View.GONE);
            ((ShellBaseActivity) getActivity()).setToolbarTitle(R.string.action_myprofile);
        } else{
            ((ShellBaseActivity) getActivity()).setToolbarTitle("");
        }

        // The spinners need the binding from onCreateView and start observing their data sources
        // as part of their setup.
        setupStoreSpinner();
        setupMemberTypeSpinner();

        viewModel.getProgressEvent().observe(getViewLifecycleOwner(), this::onProgressChanged);
        viewModel.getCompletionEvent().observe(getViewLifecycleOwner(), this::onBackRequested);
        observeChangeAttribute();
        observeRegisterResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ShellApplication shellApplication = ShellApplication.getInstance();
        UserApiWrapper userApiWrapper = new UserApiWrapper(shellApplication.getUserApiService(), getActivity());
        CompleteLoyaltyDetailsUseCase completeLoyaltyDetailsUseCase = new CompleteLoyaltyDetailsUseCase(shellApplication);
        SessionStore getStoreUseCase = new SessionStore(shellApplication);
        MemberTypesRepository memberTypesRepository = new MemberTypesRepository(shellApplication);
        StoreMapper  storeMapper = new StoreMapper();
        Dispatcher dispatcher = new Dispatcher(shellApplication);
        if(getArguments() != null){
            // The default "" applies when the key is missing or null, so loyaltyStatus is non-null
            // whenever arguments exist.
            loyaltyStatus = getArguments().getString("EXTRA_LOYALTY_STATUS", "");
            isFromProfile = getArguments().getBoolean("isFromProfile", false);
            registerRequest =  (RegisterLoyaltyRequest) getArguments().getSerializable("EXTRA_REQUEST_BODY");
        }
        LoyaltyViewModelFactory factory =  new LoyaltyViewModelFactory(completeLoyaltyDetailsUseCase, userApiWrapper, getStoreUseCase, memberTypesRepository, storeMapper,registerRequest, dispatcher);
        // The provider scopes the view model to this fragment, so it survives configuration
        // changes; the factory is used only when no instance exists yet.
        viewModel = new ViewModelProvider(this, factory)
                .get(FormViewModel.class);
        // The use case is initialised with the status and request body on every onCreate, before
        // any observer subscribes to its results.
        viewModel.getUseCase().init(loyaltyStatus, registerRequest);
    }

    private void observeStores() {
        viewModel.getStores()
                .observe(getViewLifecycleOwner(), this::onStoresLoaded);
    }

    private void observeMemberTypes() {
        viewModel.getMemberTypes()
                .observe(getViewLifecycleOwner(), this::onMemberTypesLoaded);
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable) {
        if (isActivityAlive(getActivity()) && isNetworkAvailable) {
            if (memberTypes != null && memberTypes.isEmpty()) {
            }
        }
    }

    private void setupStoreSpinner() {
        storeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, stores);
        storeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.storeSpinner.setPrompt(getResources().getString(R.string.store_id));
        binding.storeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(storeAdapter, R.layout.store_spinner_row_nothing_selected, getActivity()));
        binding.storeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is treated as no choice; a real pick stores the store value and
                // clears any shown error by setting the empty string resource.
                if (i > 0) {
                    Store selectedStore = (Store) adapterView.getItemAtPosition(i);
                    viewModel.setStore(selectedStore.getStore());
                    viewModel.getErrorMessage().setValue(R.string.empty_string);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                binding.storeSpinner.setPrompt(getResources().getString(R.string.store_id));
            }
        });
        observeStores();
    }

    private void setupMemberTypeSpinner() {
        memberTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, memberTypes);
        memberTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.customerTypeSpinner.setPrompt(getResources().getString(R.string.customerType));
        binding.customerTypeSpinner.setAdapter(
                new NothingSelectedSpinnerAdapter(memberTypeAdapter, R.layout.customer_type_spinner_row_nothing_selected, getActivity()));

        binding.customerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // As with stores, position 0 means no pick; otherwise the member type's code, not
                // its label, goes into the view model and the error message is cleared.
                if (i > 0) {
                    MemberTypesItem selectedMemberType = (MemberTypesItem) adapterView.getItemAtPosition(i);
                    viewModel.setMemberType(selectedMemberType.getCode());
                    viewModel.getErrorMessage().setValue(R.string.empty_string);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                binding.customerTypeSpinner.setPrompt(getResources().getString(R.string.customerType));

            }
        });
        observeMemberTypes();
    }

    private void onStoresLoaded(Resource storeResource) {
        // Every emission is passed to the binding first, so the layout can show the loading or
        // error state; statuses other than SUCCESS and ERROR are handled only there.
        binding.setResource(storeResource);
        if (storeResource != null) {
            switch (storeResource.status) {
                case SUCCESS:
                    if (storeResource.data != null) {
                        List<Store> storeList = ((StoreResponse) storeResource.data).getStoreList();
                        if (storeList != null && !storeList.isEmpty()) {
                            // Adding through the adapter updates the stores list and refreshes the
                            // spinner in one step.
                            storeAdapter.addAll(storeList);
                        }
                    }
                    break;
                case ERROR:
                    showMessage("", storeResource.message);
                    break;
            }
        }
    }

    private void onMemberTypesLoaded(Resource memberTypesResponse) {
        binding.setResource(memberTypesResponse);
        if (memberTypesResponse != null) {
            switch (memberTypesResponse.status) {
                case SUCCESS:
                    if (memberTypesResponse.data != null) {
                        List<MemberTypesItem> memberTypesList = ((StoredMemberTypesResponse) memberTypesResponse.data).getMemberTypes();
                        if (memberTypesList != null && !memberTypesList.isEmpty()) {
                            // Adding through the adapter fills memberTypes and refreshes the
                            // spinner.
                            memberTypeAdapter.addAll(memberTypesList);
                        }
                    }
                    break;
                case ERROR:
                    showMessage("", memberTypesResponse.message);
                    break;
            }
        }
    }

    private void observeRegisterResult() {
        viewModel.getUseCase().getRegisterLoyaltyAPIResponse().observe(getViewLifecycleOwner(), this::onRegisterLoyaltyResult);
    }

    private void onRegisterLoyaltyResult(Event event) {
        // An event yields its content only the first time, so a re-delivered event, for example
        // after the view is recreated, returns null and is skipped.
        Resource registerResource = (Resource) event.getContentIfNotHandled();

        if(registerResource != null){
            binding.setResource(registerResource);
            // A message is shown only for an error that carries a non-empty description from the
            // server.
            if(registerResource.status == Status.ERROR && registerResource.data != null && !((RegisterLoyaltyResponse) registerResource.data).getDescription().isEmpty()){
                showMessage("", ((RegisterLoyaltyResponse) registerResource.data).getDescription());
            }
        }
    }

    private void onChangeAttributeResult(Event event) {
        Resource changeAttributeResource = (Resource) event.getContentIfNotHandled();
        // The binding also receives a null resource when the event was already handled.
        binding.setResource(changeAttributeResource);
        if (changeAttributeResource != null) {
            if (changeAttributeResource.status == Status.ERROR) {
                showMessage(String.valueOf(((ChangeAttributeResponse) changeAttributeResource.data).getStatusCode()), ((ChangeAttributeResponse) changeAttributeResource.data).getMessage());
            } else if (changeAttributeResource.status == Status.SUCCESS) {
                // Profile users are shown the review flow first; new registrations go straight to
                // the home screen, and the cleared task means back cannot return to this form.
                if(isFromProfile){
                    navigateOnSuccess();
                }else{
                    startActivity(new Intent(getActivity(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        }
    }

    private void observeChangeAttribute() {
        viewModel.getUseCase().getChangeAttributeResponse().observe(getViewLifecycleOwner(),this::onChangeAttributeResult);
    }

    private void onSaveVirtualCardClicked(View view) {
        ((ShellBaseActivity)getActivity()).generateVirtualCard(false, MemberMapper.fromRegisterRequest(registerRequest), loyaltyStatus);

    }

    public void navigateOnSuccess() {

        ReviewManager shellOrderProcessor = ReviewManagerFactory.create(getActivity());

        // The review request is asynchronous, and its completion listener decides whether to
        // launch the flow.
        shellOrderProcessor.requestReviewFlow().addOnCompleteListener(task -> handleVirtualCardResponse(shellOrderProcessor, task));
    }

    private void handleVirtualCardResponse(ReviewManager orderConfirmProcessor, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo launchParam = (ReviewInfo) task.getResult();

            // Home is opened when the launched review flow completes, whether or not a review was
            // made.
            Task flow = orderConfirmProcessor.launchReviewFlow(getActivity(), launchParam);
            flow.addOnCompleteListener(this::goToHome);
        }
    }

    private void goToHome(Task next){
        // NEW_TASK together with CLEAR_TASK makes the home screen the only activity in the task.
        startActivity(new Intent(getActivity(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private boolean onCameraIconTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left, top,
            // right, bottom.
            final int CAMERA_DRAWABLE = 2;
            // Touch landed on the right-hand compound drawable (camera icon)
            if (event.getX() >= (binding.cardNumberEditText.getWidth() - binding.cardNumberEditText.getCompoundDrawables()[CAMERA_DRAWABLE].getBounds().width())) {
                // For example, with a field 600 px wide and an icon 48 px wide, a release at x ≥
                // 552 counts as a tap on the icon.
                if (hasCamera(getActivity())) {
                    ((CompleteLoyaltyDetailsActivity) getActivity()).checkCameraPermission();
                } else {
                    Toast.makeText(getActivity(), "Your device don't have camera installed.", Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes icon taps; any other touch returns false, so the field
                // still focuses and edits normally.
                return true;
            }
        }
        return false;
    }

    /**
     * check if device have camera installed or not
     *
     * @param mContext Context
     * @return true if camera is installed
     */
    public boolean hasCamera(Context mContext) {
        // FEATURE_CAMERA_ANY is true for a camera facing either way, not only the back camera.
        return mContext.getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public void setManualCode(String result) {
        // Null or empty scan results are ignored, and anything else is trimmed before it goes into
        // the card number LiveData.
        if(!TextUtils.isEmpty(result)) {
            viewModel.getCardNumber().setValue(result.trim());
        }
    }

    private void onProgressChanged(Object obj) {
        // Any running loading state is stopped and the keyboard is closed whenever a progress
        // event arrives.
        if (viewModel.isLoading()) {
            viewModel.stopLoading();
        }
        KeyboardUtils.hideKeyboard(binding.contentLayout);
    }

    private void onBackRequested(Object obj) {
        // On completion, a new registration is offered a virtual card; from the profile, the
        // activity's back handling pops or finishes.
        if (!isFromProfile) {
            showVirtualCardDialog();
        } else {
            getActivity().onBackPressed();
        }
    }

    private void onCheckboxClicked(View view) {
        // The view model's flag is set from the checkbox state on each click, since the flag is
        // assigned only here.
        viewModel.isChecked = binding.checkBox.isChecked();
    }

    private void showVirtualCardDialog() {
        if (virtualCardDialog != null) {
            virtualCardDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.generate_virtual_card_popup, null);
        builder.setView(view);
        builder.setCancelable(false);
        // The dialog cannot be cancelled, and only its Save button gets a listener here, which
        // asks the host activity to generate a virtual card from the mapped registration request.
        virtualCardDialog = builder.create();
        view.findViewById(R.id.btnSave).setOnClickListener(this::onSaveVirtualCardClicked);
        virtualCardDialog.show();
    }
}
