/*
 * Shows a member's virtual card as an EAN-13 barcode and a QR code, and lets a member without
 * loyalty status pick a member type to register. newInstance packs the card number, loyalty
 * status, request body and view-only flag into the arguments, and onCreate reads them back.
 * onViewCreated sets up the spinner, loads member types and subscribes to the view model's
 * LiveData. The view model's refresh trigger calls onMemberTypeChecked, which either dismisses a
 * loyalty user or submits the registration, fetching the location first when that permission is
 * held. Results come back through the observers: a card success dismisses the dialog, and a
 * change-attribute success opens the review flow or restarts HomeActivity.
 */
package com.cynovia.loyaltyapp.mauritius.app.virtualcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.cynovia.loyaltyapp.mauritius.R;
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
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreResponse;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.LocationListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragmentBinding;
import unnamed.LoyaltyRegistrationViewModel;
import unnamed.LoyaltyRegistrationViewModelFactory;
import unnamed.MainApiClient;
import unnamed.NothingSelectedSpinnerAdapter;
import unnamed.ProfileRepository;
import unnamed.SessionStore;
import timber.log.Timber;

public class VirtualCardDialogFragment extends DialogFragment {

    BaseFragmentBinding binding;
    LoyaltyRegistrationViewModel viewModel;
    Member member;

    private final List<MemberTypesItem> memberTypes = new ArrayList<>();
    private ArrayAdapter<MemberTypesItem> memberTypeAdapter;

    /**
     * Stays null when there are no arguments; otherwise it holds the status passed to
     * viewModel.register.
     */
    private String loyaltyStatus = null;
    /**
     * Encoded into both barcode images and spoken digit by digit in the content description.
     */
    private String vCardNumber = "";

    /**
     * Set to true only by the spinner listener for a position above 0, and reset in
     * onNothingSelected; onMemberTypeChecked reads it.
     */
    boolean memberTypeSelected;
    Spinner memberTypeSpinner;

    /**
     * Decides what follows a successful change-attribute result: the review flow when true,
     * HomeActivity directly when false.
     */
    boolean viewOnly;

    /**
     * Deserialised from the arguments. submitRegistration writes into it, so it has to be present
     * before a submission happens.
     */
    private RegisterLoyaltyRequest registerRequest;

    public final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private void observeCardEvents() {

        viewModel.getRegistrationResult().observe(getViewLifecycleOwner(), this::onCardResult);

    }

    private void observeStores() {

        viewModel.getStores().observe(getViewLifecycleOwner(), this::onStoresResult);
    }

    /**
     * The width is the screen width minus a pixel margin chosen by screen density. For example, on
     * a 1080 px wide screen at 420 dpi the margin is 100, so the dialog is 980 px wide. The height
     * wraps the content.
     */
    private void resizeDialog()
    {
        Window window = getDialog().getWindow();

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point size = new Point();

        display.getSize(size);

        int width = size.x;

        window.setLayout(width - getDensityMargin(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
    }

    private void setupMemberTypeSpinner() {

        // Same condition under which fetchMemberTypes goes ahead, so memberTypeAdapter exists
        // whenever member types arrive.
        if (viewModel.getMember() == null || (viewModel.getMember() != null && !viewModel.getMember().isLoyaltyUser())) {
        binding.fabOptions.setVisibility(View.VISIBLE);
        binding.doNotMsgAgainLayout.setVisibility(View.VISIBLE);
        binding.nextStepDivider.setVisibility(View.VISIBLE);
        binding.groupDivider.setVisibility(View.VISIBLE);
        binding.description.setVisibility(View.GONE);

        // The adapter is backed by the memberTypes list, so addAll in onMemberTypesResult adds to
        // that list and the spinner displays the new items.
        memberTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item,  memberTypes);

        memberTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        memberTypeSpinner = binding.fabOptions;

        memberTypeSpinner.setPrompt(getResources().getString(R.string.member_type));
        memberTypeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(memberTypeAdapter, R.layout.membertype_spinner_row_nothing_selected, getActivity()));
        memberTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 never counts as a choice. Any other position writes the item's code
                // into the use case's member field and clears the member error.
                if (position > 0) {
                    memberTypeSelected = true;
                    MemberTypesItem memberTypesItem = (MemberTypesItem) parent.getItemAtPosition(position);
                    viewModel.getUseCase().getFieldMember().setValue(memberTypesItem.getCode());
                    viewModel.getUseCase().getErrorMember().setValue(R.string.empty_string);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                memberTypeSelected = false;
                memberTypeSpinner.setPrompt(getResources().getString(R.string.member_type));
            }
        });

        }

    }

    /**
     * The single checkbox sets all four email and SMS opt-in fields to the same "true" or "false"
     * string. The loading view stays visible until one of the result observers hides it.
     */
    private void submitRegistration() {

        registerRequest.setIdtypecustomer((String)viewModel.getUseCase().getFieldMember().getValue());

        boolean isCheckBoxChecked = binding.doNotMsgAgain.isChecked();
        registerRequest.setOptinEmailPartner(String.valueOf(isCheckBoxChecked));
        registerRequest.setPrefEmailInternal(String.valueOf(isCheckBoxChecked));
        registerRequest.setOptinSmsPartner(String.valueOf(isCheckBoxChecked));
        registerRequest.setPrefSMSInternal(String.valueOf(isCheckBoxChecked));

        binding.loading.setVisibility(View.VISIBLE);
        binding.description.setVisibility(View.GONE);

        viewModel.register(loyaltyStatus, registerRequest);
    }

    /**
     * The nested checks add up to one rule: return only when a member exists and is a loyalty
     * user. This is the opposite of the condition in setupMemberTypeSpinner.
     */
    private void fetchMemberTypes() {

        if (viewModel.getMember() != null) {

            if ((viewModel.getMember() == null || viewModel.getMember().isLoyaltyUser())) return;
        }
        binding.loading.setVisibility(View.VISIBLE);

        // The result goes to onMemberTypesResult. That method adds items to memberTypeAdapter, so
        // setupMemberTypeSpinner has to run first.
        viewModel.getUseCase().fetchMemberTypes().observe(getViewLifecycleOwner(), this::onMemberTypesResult);

    }

    private void requestLocation() {

        // The listener is bound to this fragment's lifecycle. Each location that the LiveData
        // emits is passed to submitWithLocation.
        LocationListener locationListener =  new LocationListener(getActivity().getApplicationContext(), getLifecycle());
        locationListener.enable();

        locationListener.getCurrentLocation().observe(getViewLifecycleOwner(), this::onLocationReceived);

    }

    private boolean hasLocationPermission() {

        return PermissionChecker.hasPermissions(getActivity(), locationPermissions);
    }


    /**
     * Only SUCCESS and ERROR are acted on; any other status leaves the loading view as it is.
     */
    private void onMemberTypesResult(Resource<MemberTypesResponse> status) {

        if (status.status == Status.SUCCESS) {

                binding.loading.setVisibility(View.GONE);
                List<MemberTypesItem> memberTypesList = status.data.getMemberTypesList();

                // A null or empty list leaves the spinner without choices, but the loading view is
                // already hidden.
                if (memberTypesList == null || memberTypesList.isEmpty()) return;

                memberTypeAdapter.addAll(memberTypesList);
                memberTypeAdapter.notifyDataSetChanged();

        } else if (status.status == Status.ERROR) {
            binding.loading.setVisibility(View.GONE);

            ((ShellBaseActivity)getActivity()).showMessageWithOKbutton(status.data != null ? status.data.getTitle() : status.message, this::dismiss);
        }
    }

    private void onLocationReceived(Location loc) {

        submitWithLocation(loc);
    }


    /**
     * binding.setResource runs before the null check, so the layout also receives a null resource.
     */
    private void onChangeAttributeResult(Event<Resource<ChangeAttributeResponse>> event) {


            Resource<ChangeAttributeResponse> resource = event.getContentIfNotHandled();
            binding.setResource(resource);

            if (resource == null) { return;}

                if (resource.status == Status.ERROR) {

                    binding.loading.setVisibility(View.GONE);
                    ((ShellBaseActivity) getActivity()).showMessageWithOKbutton(resource.data.getMessage(), null);

                } else if (resource.status == Status.SUCCESS) {

                    if (viewOnly) {

                        beginAuth();

                    } else {

                        // NEW_TASK with CLEAR_TASK starts HomeActivity as the root of a fresh
                        // task, replacing the current back stack.
                        startActivity(new Intent(getActivity(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }

                    binding.loading.setVisibility(View.GONE);
            }
    }


    /**
     * Only ERROR is handled here; on success the resource is just bound to the layout. A message
     * appears only when the response body is present and its description is not empty.
     */
    private void onRegisterResult(Event<Resource<RegisterLoyaltyResponse>> event) {
        Resource<RegisterLoyaltyResponse> resource = event.getContentIfNotHandled();
        binding.setResource(resource);

        if (resource == null) {
            return;
        }

        binding.setResource(resource);

        if (resource.status == Status.ERROR) {
                binding.loading.setVisibility(View.GONE);
                if (resource.data != null && !resource.data.getDescription().isEmpty()) {
                    ((ShellBaseActivity)getActivity()).showMessageWithOKbutton(resource.data.getDescription(), null);
                }
        }
    }

    /**
     * SUCCESS dismisses with dismissAllowingStateLoss, so it still works after the host's state
     * has been saved. ERROR shows the resource message with an empty title.
     */
    private void onCardResult(Event<? extends Resource<?>> e) {

        Resource<?> resource = e.getContentIfNotHandled();

        if (resource == null) return;

        if (resource.status == Status.SUCCESS) {
                binding.loading.setVisibility(View.GONE);
                dismissAllowingStateLoss();
        } else if (resource.status == Status.ERROR) {
                binding.loading.setVisibility(View.GONE);
                ((ShellBaseActivity) getActivity()).showMessageWithOKbutton("", resource.message, null);
        }


    }

    /**
     * A null resource, a non-SUCCESS status or a null body leaves the view model's store list
     * unchanged.
     */
    private void onStoresResult(Resource<StoreResponse> resource) {

        if (resource == null) return;

        if (resource.status == Status.SUCCESS) {
                StoreResponse storeResponse = resource.data;
                if (storeResponse == null) return;

                viewModel.setStores(storeResponse.getStoreList());
        }
    }

    private void onContinueClicked(View view) {

        dismiss();
    }

    /**
     * Called on each refresh-trigger emission. A loyalty user simply closes the dialog. Otherwise
     * a selected type is submitted, and a missing type shows the missing_membertype text.
     */
    private void onMemberTypeChecked(Object o) {

            if (viewModel.getMember() != null) {

                if(viewModel.getMember()!= null && viewModel.getMember().isLoyaltyUser()) {
                    dismissAllowingStateLoss();
                    return;
                }
            }

        binding.description.invalidate();
        if (memberTypeSelected) {

            // With the permission, submission waits for a location. Without it, the request is
            // sent at once without one.
            if (hasLocationPermission()) {

                requestLocation();
            } else {

                submitRegistration();
            }
        } else {

            binding.description.setVisibility(View.VISIBLE);
            binding.description.setText(getString(R.string.missing_membertype));
        }
    }

    private void onDoneClicked(View view) {

        dismissAllowingStateLoss();
    }


    /**
     * Runs when the review flow completes, whatever its outcome; the task is not inspected.
     */
    private void openHomeActivity(@NonNull Task<Void> task) {


        startActivity(new Intent(getActivity(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The flow is launched only when requestReviewFlow succeeded. If that request fails, nothing
     * further happens here, so HomeActivity is not opened from this path.
     */
    private void onAuthResult(ReviewManager flowLauncher, Task<ReviewInfo> task) {

        if (task.isSuccessful()) {

            ReviewInfo passport = task.getResult();

            flowLauncher
                    .launchReviewFlow(
                            getActivity(),
                            passport)
                    .addOnCompleteListener(this::openHomeActivity);
        }
    }


    /**
     * The bundle keys must match the ones onCreate reads. The request body is stored with
     * putSerializable, so RegisterLoyaltyRequest has to be Serializable.
     */
    public static VirtualCardDialogFragment newInstance(String vCardNo, String status, RegisterLoyaltyRequest registerLoyaltyRequest, boolean isForViewOnly) {

        VirtualCardDialogFragment fragment = new VirtualCardDialogFragment();

        Bundle b = new Bundle();

        b.putSerializable("EXTRA_REQUEST_BODY", registerLoyaltyRequest);
        b.putString("EXTRA_LOYALTY_STATUS", status);
        b.putBoolean("isForViewOnly", isForViewOnly);
        b.putString("vCardNo", vCardNo);

        fragment.setArguments(b);

        return fragment;
    }

    private void observeChangeAttribute() {

        viewModel.observeChangeAttribute().observe(getViewLifecycleOwner(), this::onChangeAttributeResult);
    }

    private void observeRegisterLoyalty() {

        viewModel.getUseCase().getRegisterLoyaltyAPIResponse().observe(getViewLifecycleOwner(), this::onRegisterResult);
    }

    /**
     * Stores the location on the view model first, so it is set before submitRegistration calls
     * register.
     */
    public void submitWithLocation(Location loc) {

        viewModel.setUserLocation(loc);
        submitRegistration();
    }

    /**
     * Asks asynchronously for review info; onAuthResult handles the completed task.
     */
    public void beginAuth() {

        ReviewManager flowLauncher = ReviewManagerFactory.create(getActivity());

        flowLauncher.requestReviewFlow().addOnCompleteListener(task -> {

            onAuthResult(flowLauncher, task);

        });
    }

    /**
     * Returns a pixel margin for each densityDpi value that has its own case. For example, 240
     * (HIGH) gives 40, 480 (XXHIGH) gives 120 and 560 gives 130. Any value without its own case,
     * whether above or below 640, falls into default and gets 130, for example 500 dpi.
     */
    public int getDensityMargin(@NonNull Activity activity) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        /*figure out what the density dpi is and return a pixel value*/

        int density = displayMetrics.densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_MEDIUM:
                Timber.d("DENSITY_MEDIUM");
                return 40;
            case DisplayMetrics.DENSITY_HIGH:
                Timber.d("DENSITY_HIGH");
                return 40;
            case DisplayMetrics.DENSITY_LOW:
                Timber.d("DENSITY_LOW");
                return 40;
            case DisplayMetrics.DENSITY_XHIGH:
                Timber.d("DENSITY_XHIGH");
                return 80;
            case DisplayMetrics.DENSITY_280:
                Timber.d("DENSITY_280");
                return 60;
            case DisplayMetrics.DENSITY_260:
                Timber.d("DENSITY_260");
                return 40;
            case DisplayMetrics.DENSITY_300:
                Timber.d("DENSITY_300");
                return 60;
            case DisplayMetrics.DENSITY_340:
                Timber.d("DENSITY_340");
                return 80;
            case DisplayMetrics.DENSITY_360:
                Timber.d("DENSITY_360");
                return 80;
            case DisplayMetrics.DENSITY_400:
                Timber.d("DENSITY_400");
                return 100;
            case DisplayMetrics.DENSITY_420:
                Timber.d("DENSITY_420");
                return 100;
            case DisplayMetrics.DENSITY_440:
                Timber.d("DENSITY_440");
                return 100;
            case DisplayMetrics.DENSITY_XXHIGH:
                Timber.d("DENSITY_XXHIGH");
                return 120;
            case DisplayMetrics.DENSITY_560:
                Timber.d("DENSITY_560");
                return 130;
            case DisplayMetrics.DENSITY_XXXHIGH:
                Timber.d("DENSITY_XXXHIGH");
                return 130;
            default:

                if (density > 640) {
                    Timber.d("DENSITY GREATER THAN 640");
                    return 130;
                }
                if (density < 640) {
                    Timber.d("DENSITY LESS THAN 640");
                    return 130;
                }

                return 100;
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This style is applied in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogVirtualCard);

        ShellApplication app = ShellApplication.getInstance();

        MainApiClient mainApiClient = new MainApiClient(app.getMainApiService(), getActivity());

        CompleteLoyaltyDetailsUseCase useCase = new CompleteLoyaltyDetailsUseCase(app);
        ProfileRepository profileViewModel = new ProfileRepository(app);
        SessionStore sessionStore = new SessionStore(app);
        LoyaltyRegistrationViewModelFactory loyaltyRegistrationViewModelFactory = new LoyaltyRegistrationViewModelFactory(useCase, mainApiClient, app.getCacheManager(), profileViewModel, sessionStore);
        // ViewModelProvider scopes the view model to this fragment, so the same instance is
        // returned on later calls for the same fragment, including after a configuration change.
        viewModel = new ViewModelProvider(this, loyaltyRegistrationViewModelFactory).get(LoyaltyRegistrationViewModel.class);

        // Without arguments, loyaltyStatus and registerRequest stay null, viewOnly stays false and
        // vCardNumber stays empty.
        if (getArguments() != null) {

            loyaltyStatus = getArguments().getString("EXTRA_LOYALTY_STATUS", "");
            registerRequest = (RegisterLoyaltyRequest) getArguments().getSerializable("EXTRA_REQUEST_BODY");
            viewOnly = getArguments().getBoolean("isForViewOnly", false);
            vCardNumber = getArguments().getString("vCardNo", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.virtual_card_dialog, container, false);
        // The binding is created here, and onViewCreated relies on it already existing.
        binding.setItem(viewModel);

        return binding.getRoot();
    }


    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, so the dialog window is resized each time the fragment returns to
        // the foreground.
        resizeDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.continueButton).setOnClickListener(this::onContinueClicked);

        // The spinner is set up before fetchMemberTypes so that memberTypeAdapter exists when the
        // types arrive.
        setupMemberTypeSpinner();
        fetchMemberTypes();
        observeChangeAttribute();
        observeRegisterLoyalty();
        observeCardEvents();
        observeStores();

        member = viewModel.getMember();
        String textToSpeak;

        // A loyalty user gets loading set to true and the card label. Anyone else, or a missing
        // member, gets the congratulations text.
        if (viewModel.getMember() == null || (viewModel.getMember() != null && !viewModel.getMember().isLoyaltyUser())) {
            binding.setLoading(Boolean.FALSE);
            textToSpeak = getResources().getString(R.string.congrats_desc);
        } else {
            binding.setLoading(Boolean.TRUE);
            textToSpeak = getResources().getString(R.string.my_virtual_shell_club_card);
        }

        binding.setMessage(vCardNumber);
        StringBuilder cardNumber = new StringBuilder();
        // Puts a no-break space after each digit. For example, "123" becomes "1", NBSP, "2", NBSP,
        // "3", NBSP, so the content description lists each digit on its own.
        for (int i = 0; i < vCardNumber.length(); i++) {
            cardNumber.append(vCardNumber.charAt(i)).append("\u00A0");
        }
        String titleDes = binding.nextStepLabel.getText().toString();
        String vCardNo2 = cardNumber.toString();

        String myStaticContentDescription = textToSpeak
                + titleDes + getResources().getString(R.string.card_number_description) +
                vCardNo2;

        binding.dialog.setContentDescription(myStaticContentDescription);

        viewModel.getRefreshTrigger().observe(getViewLifecycleOwner(), this::onMemberTypeChecked);

        Bitmap leftIconBitmap = null;
        MultiFormatWriter encoder = new MultiFormatWriter();
        try {
            // The 300 by 100 EAN-13 image goes into ohNoTitle. If the encoder rejects vCardNumber,
            // for example when it is empty, the exception is logged and no image is set.
            leftIconBitmap = AppUtils.bitMatrixToBitmap(encoder.encode(vCardNumber, BarcodeFormat.EAN_13, 300, 100));
            binding.ohNoTitle.setImageBitmap(leftIconBitmap);
        } catch (Exception e) {
            Timber.e(e.toString());
        }

        Bitmap rightIconBitmap = null;
        // As in the step above, any Exception is caught here.
        try {
            // The QR code is drawn at 1000 by 1000 into ohNoTitleText. The same encoder instance
            // is reused.
            rightIconBitmap = AppUtils.bitMatrixToBitmap(encoder.encode(vCardNumber, BarcodeFormat.QR_CODE, 1000, 1000));
            binding.ohNoTitleText.setImageBitmap(rightIconBitmap);
        } catch (Exception e) {
            Timber.e(e.toString());
        }

        // Show the phone number in the hint, in red when the country code is known too.
        if (registerRequest != null) {
            String countryCode = "";
            String phoneNumber = "";
            // If a getter throws, both values stay empty strings, and the else branch below is
            // taken.
            try {
                countryCode = registerRequest.getPhonecode();
                phoneNumber = registerRequest.getPhoneNumber();

            } catch (Exception e) {
            }
            String phoneFormatted;
            String phoneNumbers = "";
            // With both parts present, the hint gets "(code number)" wrapped in a red font tag.
            // Otherwise it gets the bare phone number, without colour.
            if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phoneNumber)) {
                phoneFormatted = "(" + countryCode + " " + phoneNumber + ")";
                phoneNumbers = "<font color=#DD1D21>" + phoneFormatted + "</font>";
            } else {
                phoneFormatted = registerRequest.getPhoneNumber();
                phoneNumbers = phoneFormatted;
            }

            String hint = "Lors de votre passage en station ,veuillez scanner votre carte virtuelle ou saisir votre numéro de téléphone " + phoneNumbers + "  au niveau du terminal pour cumuler vos points de fidélité";

            // Html.fromHtml turns the font tag into coloured text in the label.
            binding.ohNoLabel.setText(Html.fromHtml(hint));
        }

        // The action button closes the dialog with dismissAllowingStateLoss, like a card success
        // does.
        binding.actionSrc.setOnClickListener(this::onDoneClicked);



    }

}
