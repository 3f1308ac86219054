/*
 * Shows the signed-in member's profile. Each time the screen resumes it asks the view model to
 * fetch the profile and observes the resulting event until pause. A successful result fills the
 * data-binding layout, switches between the loyalty sections and the join section, builds
 * spelled-out accessibility descriptions, and reveals the edit menu item. The lifecycle order
 * matters: onCreate builds the view model, onCreateView inflates the binding and attaches that
 * view model, and onActivityCreated binds a placeholder member and the click listener. User
 * actions check for a network connection and ignore repeat taps within one second, using
 * elapsed-realtime timestamps kept in fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.changepassword.ChangePasswordDialogFragment;
import com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails.CompleteLoyaltyDetailsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.LoyaltyScreenActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.ServiceTypeSelectionFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard.UpdateLoyaltyCardFragment;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;

import java.util.List;

import unnamed.CountryData;
import unnamed.ConfirmDialogListener;
import unnamed.FragmentMyProfileBinding;
import unnamed.FragmentTransactions;
import unnamed.AppUtils;
import unnamed.MemberMapper;
import unnamed.MyProfileViewModel;
import unnamed.ProfileRepository;
import unnamed.ShellViewModelFactory;
import timber.log.Timber;

public class MyProfileFragment extends BaseFragment {
    /**
     * editProfileTag and editProfileFragmentTag hold the same simple class name; openEditProfile
     * uses editProfileTag both to find an existing instance and to add one to the back stack.
     */
    public static final String editProfileTag = EditProfileFragment.class.getSimpleName();
    public static final String serviceTypeTag = ServiceTypeSelectionFragment.class.getSimpleName();
    private static final String changePasswordTag = ChangePasswordDialogFragment.class.getSimpleName();
    public static final String editProfileFragmentTag = EditProfileFragment.class.getSimpleName();
    /**
     * Created in onCreate and scoped to this fragment, so it exists before onCreateView passes it
     * to the binding.
     */
    private MyProfileViewModel viewModel;
    /**
     * Inflated in onCreateView; the event handlers and click handlers all write into it, so they
     * run only while the view exists.
     */
    FragmentMyProfileBinding binding;
    /**
     * Taken from the host activity in onCreate; supplies the dial code and the editable flag for
     * the layout.
     */
    ShellApplication application;
    /**
     * Starts as an empty placeholder in onActivityCreated and is replaced by the fetched member on
     * each successful profile event; the click handlers read whichever is current.
     */
    private Member member;
    /**
     * Captured in onCreateOptionsMenu, hidden in onStop and shown again only after a successful
     * load, so edit is offered only once profile data is bound.
     */
    private MenuItem editMenuItem;
    /**
     * Debounce timestamps; 0 means no tap yet. lastPasswordClickTime is shared by the
     * change-password and update-card actions.
     */
    private long lastLoyaltyClickTime = 0;
    private long lastPasswordClickTime = 0;
    private long lastEditClickTime = 0;

    // Separates characters with non-breaking spaces so screen readers spell them out
    private String spaceOut(String value) {
        // Each character is followed by a non-breaking space, the last one included, so "230"
        // becomes "2 3 0 " with non-breaking gaps; an empty value gives an empty string, and a
        // null value throws at value.length().
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            builder.append(value.charAt(i));
            builder.append("\u00A0");
        }
        return builder + "";
    }

    /**
     * A null content from the event still reaches the binding as a null resource, and every other
     * step is skipped.
     */
    private void handleProfileEvent(Event<Resource<CountryData>> event) {
        final Resource<CountryData> myProfileResponseResource = event.getContentIfNotHandled();

        Timber.d("Received Event " + event + " and myProfileResponseResource " + myProfileResponseResource);

        binding.setResource(myProfileResponseResource);
        if (myProfileResponseResource != null) {
            CountryData countryData = myProfileResponseResource.data;
            if (myProfileResponseResource.status == Status.SUCCESS) {
                member = countryData.getMember();
                // The dial code from the application's country settings replaces the member's
                // country code before anything reads it for display.
                member.setCountryCode(application.getCountryHolder().getCountrySettings().getCountryDetails().getDialCode());
                //set card number to not available
                if (TextUtils.isEmpty(member.getCardNumber())) {
                    member.setCardNumber(getString(R.string.not_available));
                }
                viewModel.setMember(member);
                binding.setMember(member);


                // Label text is followed by the dial code and then the number, each spelled out
                // one character at a time by spaceOut.
                binding.mobileValue.setContentDescription(getString(R.string.mob_no) + spaceOut(member.getCountryCode())
                        + spaceOut(member.getMobilenumber()));
                binding.postalCodeValue.setContentDescription(getString(R.string.postalCode) + spaceOut(member.getPostalCode()));
                // Loyalty members get the details and card sections plus the lookup observers;
                // others get only the join section. The extra-info section is hidden in both
                // cases.
                if (member.isLoyaltyUser()) {
                    // Called on every successful load for a loyalty member, attaching the member
                    // type, vehicle brand, fuel type and services observers to the view lifecycle.
                    observeViewModel();
                    binding.joinLoyaltyLayout.setVisibility(View.GONE);
                    binding.extraInfoLayout.setVisibility(View.GONE);
                    binding.loyaltyDetailsLayout.setVisibility(View.VISIBLE);
                    binding.loyaltyCardLayout.setVisibility(View.VISIBLE);
                    // The tag row is shown only when the tag number is non-null and non-empty.
                    if (member.getTagNumber() == null || member.getTagNumber().length() == 0) {
                        binding.tagNumberLabel.setVisibility(View.GONE);
                        binding.tagNumberValue.setVisibility(View.GONE);
                    } else {
                        binding.tagNumberLabel.setVisibility(View.VISIBLE);
                        binding.tagNumberValue.setVisibility(View.VISIBLE);
                    }

                    //set content description clubcardNumber
                    String clubcardNumber = member.getCardNumber();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < clubcardNumber.length(); i++) {
                        builder.append(clubcardNumber.charAt(i));
                        builder.append("\u00A0");
                    }
                    CharSequence cardNum = builder + getContext().getResources().getString(R.string.clubCardNumber);
                    binding.clubCardLayout.setContentDescription(cardNum);
                } else {
                    binding.joinLoyaltyLayout.setVisibility(View.VISIBLE);
                    binding.loyaltyDetailsLayout.setVisibility(View.GONE);
                    binding.loyaltyCardLayout.setVisibility(View.GONE);
                    binding.extraInfoLayout.setVisibility(View.GONE);
                }
                // Runs for both member kinds and sets a separate description on cardNumberValue.
                updateCardNumberDescription();
                showEditMenuItem();
            } else if (myProfileResponseResource.status == Status.ERROR) {
                // On ERROR the resource data must be non-null, since its title and description are
                // read directly.
                showMessage(countryData.getTitle(), countryData.getDescription());
            }
        }
    }

    private void openLoyaltyScreen(View v) {
        Intent intent = new Intent(getActivity(), LoyaltyScreenActivity.class);
        // The loyalty screen is started with a boolean extra set to true.
        intent.putExtra("EXTRA_KEY_IS_SHELL_CLUB_BENEFIT", true);
        startActivity(intent);
    }

    private void showMemberType(MemberTypesItem memberTypesItem) {
        // A null item or empty name leaves the current text in place.
        if (memberTypesItem == null || TextUtils.isEmpty(memberTypesItem.getName()))
            return;
        String name = memberTypesItem.getName();
        // The first letter is upper-cased and the rest lower-cased, so "GOLD member" shows as
        // "Gold member"; a one-character name gives an empty substring(1) and stays valid.
        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        binding.customerValue.setText(name);
    }

    private void showVehicleBrand(VehiculeBrandsItem vehiculeBrandsItem) {
        if (vehiculeBrandsItem == null || TextUtils.isEmpty(vehiculeBrandsItem.getLabelVehiculeBrands()))
            return;
        binding.vehicleValue.setText(vehiculeBrandsItem.getLabelVehiculeBrands());
    }

    private void showFuelType(FuelItem fuelType) {
        if (fuelType == null || TextUtils.isEmpty(fuelType.getName()))
            return;
        // The name is lower-cased before AppUtils.toTitleCase, so the display casing does not
        // depend on the casing the server sends.
        String name = AppUtils.toTitleCase(fuelType.getName().toLowerCase());
        binding.fuelValue.setText(name);
    }

    private void showSelectedItems(List userSelectedItemsList) {
        if (userSelectedItemsList == null || userSelectedItemsList.isEmpty())
            return;
        // The raw list is turned into display text by the view model; a null or empty list leaves
        // the current text.
        binding.serviceValue.setText(viewModel.formatSelectedItems(userSelectedItemsList));
    }


    public static MyProfileFragment newInstance() {
        MyProfileFragment myProfileFragment = new MyProfileFragment();
        Bundle args = new Bundle();
        // An empty Bundle is attached as arguments; nothing is read from it.
        myProfileFragment.setArguments(args);
        return myProfileFragment;
    }

    private void showChangePasswordDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Any dialog already registered under changePasswordTag is removed first, then a new one
        // is shown under the same tag.
        Fragment oldFr = fm.findFragmentByTag(changePasswordTag);
        if (oldFr != null) {
            fm.beginTransaction().remove(oldFr).commit();
        }
        ChangePasswordDialogFragment changePasswordDialogFragment = new ChangePasswordDialogFragment();
        changePasswordDialogFragment.show(fm, changePasswordTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A detached fragment skips all setup.
        if (getActivity() == null) return;

        // Assumes the host is MyProfileActivity; any other host throws a ClassCastException here.
        MyProfileActivity myProfileActivity = (MyProfileActivity) getActivity();
        myProfileActivity.setToolbarTitle(R.string.action_myprofile);
        getActivity().setTitle(R.string.action_myprofile);

        // A placeholder member gives the binding expressions a non-null member before the first
        // fetch completes.
        member = new Member();
        member.setEmpty();
        binding.setMember(member);
        binding.setListener(new ProfileActions());
        binding.shellClubBenefitButton.setOnClickListener(v -> openLoyaltyScreen(v));
        binding.setEditable(application.getCountryHolder().isEditable());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is never called and editMenuItem stays null.
        setHasOptionsMenu(true);
        // Needs the activity already attached and its application to be a ShellApplication.
        application = ((ShellApplication) getActivity().getApplication());
        ProfileRepository repository = new ProfileRepository(application);
        ShellViewModelFactory factory = new ShellViewModelFactory(repository,
                application.getOfferDetailsRepo(), application);

        viewModel = new ViewModelProvider(this, factory)
                .get(MyProfileViewModel.class);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The home menu is reused; both notification items are hidden, and the edit item is kept
        // for later toggling.
        inflater.inflate(R.menu.home, menu);
        editMenuItem = menu.findItem(R.id.action_edit_prof);

        MenuItem item = menu.findItem(R.id.action_notification_count);
        item.setVisible(false);

        MenuItem menuItem = menu.findItem(R.id.action_notification);
        menuItem.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMyProfileBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Binding LiveData to the view lifecycle stops updates once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // On reconnection the activity is asked to show the profile fragment again; a disconnect
        // does nothing.
        if (getActivity() != null && isConnected) {
            ((MyProfileActivity) getActivity()).showMyProfileFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_notification_count) {
            return true;
        } else if (itemId == R.id.action_edit_prof) {
            // A second tap within 1000 ms falls through without opening: with a last tap at 5000
            // and now 5600, the gap of 600 is ignored, while at 6100 the editor opens.
            if (AppUtils.getElapsedRealtime() - lastEditClickTime < 1000) {
                return super.onOptionsItemSelected(item);
            }
            lastEditClickTime = AppUtils.getElapsedRealtime();
            openEditProfile();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the observers that loadProfile adds, so each resume starts with a single profile
        // observer.
        viewModel.getProfileEvent().removeObservers(getViewLifecycleOwner());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen is shown the profile is loaded again and observed until onPause.
        loadProfile();
        // The window's root view is marked important for accessibility and given accessibility
        // focus after every load request.
        getActivity().getWindow().getDecorView().getRootView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        getActivity().getWindow().getDecorView().getRootView().performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);

    }


    @Override
    public void onStop() {
        super.onStop();
        // Hidden here and restored only by showEditMenuItem after the next successful event.
        if (editMenuItem != null) {
            editMenuItem.setVisible(false);
        }
    }

    /**
     * Plain spaces separate the characters: "1234" becomes "1 2 3 4 ", and an empty number gives
     * an empty description.
     */
    private void updateCardNumberDescription() {
        String clubcardNumber = member.getCardNumber();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(clubcardNumber)) {
            for (int i = 0; i < clubcardNumber.length(); i++) {
                builder.append(clubcardNumber.charAt(i));
                builder.append(" ");
            }
        }
        binding.cardNumberValue.setContentDescription(builder);
    }

    private void showEditMenuItem() {
        if (editMenuItem != null) {
            editMenuItem.setVisible(true);
        }
    }

    private void observeViewModel() {
        // Each observer forwards one view model value to one text field through a show method that
        // ignores null or empty input.
        viewModel.getMemberType().observe(getViewLifecycleOwner(), memberTypesItem -> MyProfileFragment.this.showMemberType(memberTypesItem));
        viewModel.getVehicleBrand().observe(getViewLifecycleOwner(), vehiculeBrandsItem -> MyProfileFragment.this.showVehicleBrand(vehiculeBrandsItem));
        viewModel.getFuelType().observe(getViewLifecycleOwner(), fuelType -> MyProfileFragment.this.showFuelType(fuelType));
        viewModel.getSelectedItems().observe(getViewLifecycleOwner(), userSelectedItemsList -> MyProfileFragment.this.showSelectedItems(userSelectedItemsList));
    }

    public void loadProfile() {
        // The fetch is started before observing, and the observer is added again on every resume
        // after onPause removed it.
        viewModel.fetchProfile();
        viewModel.getProfileEvent().observe(getViewLifecycleOwner(), event -> MyProfileFragment.this.handleProfileEvent(event));
    }

    public void openEditProfile() {
        // Offline, only an error message is shown.
        if (!AppUtils.isNetworkConnected()) {
            showMessage(getString(R.string.network_error_title), getString(R.string.network_error_description));
            return;
        }

        // Opening needs a member with a non-empty first name; otherwise the call does nothing.
        if(member!=null && member.getFirstname()!=null && member.getFirstname().length()>0) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // An instance already registered under the tag is reused, and a new one is created
            // only when none exists.
            EditProfileFragment editProfileFragment = (EditProfileFragment) fm.findFragmentByTag(editProfileTag);
            if (editProfileFragment == null) {
                editProfileFragment = EditProfileFragment.newInstance();
            }
            // The static enabled flag on EditProfileViewModel and the activity's isSettingsOpened
            // flag are both cleared before the editor is added with the current member.
            EditProfileViewModel.enabled = false;
            editProfileFragment.setMember(member);
            MyProfileActivity activity = (MyProfileActivity) getActivity();
            activity.isSettingsOpened = false;
            FragmentTransactions.addFragmentToBackStack(getActivity().getSupportFragmentManager(),
                    editProfileFragment, R.id.fragmentContainer, editProfileTag);
        }
    }

    /**
     * Set as the binding listener in onActivityCreated; as an inner class it reads the fragment's
     * member and timestamp fields directly.
     */
    public class ProfileActions {

        public void onVirtualCardClick() {
            ((ShellBaseActivity) getActivity()).generateVirtualCard(true, member, member.getCustomStatus());
        }


        public void onChangePasswordClick() {
            if (!AppUtils.isNetworkConnected()) {
                showMessage(getString(R.string.network_error_title), getString(R.string.network_error_description));
                return;
            }

            if (AppUtils.getElapsedRealtime() - lastPasswordClickTime < 1000) {
                return;
            }
            lastPasswordClickTime = AppUtils.getElapsedRealtime();
            BaseActivity activity = (ShellBaseActivity) getActivity();
            // The confirmation dialog is shown only while the activity is alive, and only its
            // confirm button opens the change-password dialog.
            if (isActivityAlive(activity)) {
                activity.showDialogWithYesNo(getString(R.string.change_password_confirmation_message),
                        getString(R.string.ok), getString(R.string.cancel), new ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                showChangePasswordDialog();
                            }

                            @Override
                            public void onCancel() {
                                //cancel clicked
                            }
                        });
            }
        }

        public void onLoyaltyCardClick() {
            if (!AppUtils.isNetworkConnected()) {
                showMessage(getString(R.string.network_error_title), getString(R.string.network_error_description));
                return;
            }
            if (AppUtils.getElapsedRealtime() - lastLoyaltyClickTime < 1000) {
                return;
            }
            lastLoyaltyClickTime = AppUtils.getElapsedRealtime();
            // Loyalty members open UpdateLoyaltyCardFragment with true. Others start
            // CompleteLoyaltyDetailsActivity with their status, a from-profile flag and a request
            // body that MemberMapper builds from the member.
            if (member.isLoyaltyUser()) {
                ((MyProfileActivity) getActivity()).showFragment(UpdateLoyaltyCardFragment.newInstance(true), UpdateLoyaltyCardFragment.class.getSimpleName());
            } else {
                Intent intent = new Intent(getActivity(), CompleteLoyaltyDetailsActivity.class);
                intent.putExtra("EXTRA_LOYALTY_STATUS", member.getCustomStatus());
                intent.putExtra("isFromProfile", true);
                intent.putExtra("EXTRA_REQUEST_BODY", MemberMapper.toRegisterLoyaltyRequest(member));
                startActivity(intent);
            }
        }

        public void onUpdateCardClick() {
            if (!AppUtils.isNetworkConnected()) {
                showMessage(getString(R.string.network_error_title), getString(R.string.network_error_description));
                return;
            }

            // Shares lastPasswordClickTime with onChangePasswordClick, so a tap on either action
            // blocks the other for one second.
            if (AppUtils.getElapsedRealtime() - lastPasswordClickTime < 1000) {
                return;
            }
            lastPasswordClickTime = AppUtils.getElapsedRealtime();
            ((MyProfileActivity) getActivity()).showFragment(UpdateLoyaltyCardFragment.newInstance(false), UpdateLoyaltyCardFragment.class.getSimpleName());
        }

    }


}
