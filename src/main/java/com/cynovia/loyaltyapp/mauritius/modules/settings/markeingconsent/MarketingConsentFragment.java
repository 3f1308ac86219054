/*
 * Shows four marketing consent switches (email internal, email external, SMS internal, SMS
 * external), sets them from the member's stored preferences, and sends each user flip to the view
 * model, which submits it. onCreate builds the view model from a profile repository and an account
 * repository. onCreateView and onViewCreated bind the layout and attach the switch listeners.
 * onActivityCreated then subscribes to profile results and error messages and starts loading the
 * member. Setting a switch in code also fires its listener, so the initializing flag decides
 * whether a change callback submits or is skipped.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import unnamed.ConsentViewModelFactory;
import unnamed.CountryData;
import unnamed.AccountRepository;
import unnamed.FragmentMarketingConsentBinding;
import unnamed.ProfileRepository;
import timber.log.Timber;

public class MarketingConsentFragment extends BaseFragment {
    private MarketingConsentViewModel viewModel;
    // Suppresses consent updates while the switches are being set up
    private boolean initializing = true;
    /**
     * Created in onCreateView; onViewCreated, bindMember and the result observer all use it, so
     * they must run after the view exists.
     */
    private FragmentMarketingConsentBinding binding;

    public MarketingConsentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Needs the fragment to be attached to an activity whose application is a
        // ShellApplication, or the cast fails.
        ShellApplication app = (ShellApplication) getActivity().getApplication();
        ProfileRepository profileViewModel = new ProfileRepository(app);
        AccountRepository consentViewModel = new AccountRepository(app);

        ViewModelProvider.Factory factory =
                new ConsentViewModelFactory(profileViewModel, consentViewModel, app);
        // Scoped to this fragment, so the view model, its cached member and its result stream
        // survive configuration changes; the factory is used only when no instance exists yet.
        viewModel = new ViewModelProvider(this, factory).get(MarketingConsentViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMarketingConsentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Ties LiveData expressions in the layout to the view's lifecycle so bound values refresh
        // while the view is shown.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getActivity().setTitle(getString(R.string.marketing_consent));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerView.titleView.setText(R.string.marketing_consent);
        binding.headerView.titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.headerView.toolbar.setNavigationOnClickListener((view1) -> onNavigateBack(view1));
        // These listeners fire on programmatic setChecked as well as on user taps, which is why
        // each one checks initializing.
        binding.emailInternalSwitch.setOnCheckedChangeListener(this::onEmailInternalChanged);
        binding.emailExternalSwitch.setOnCheckedChangeListener(this::onEmailExternalChanged);
        binding.smsInternalSwitch.setOnCheckedChangeListener(this::onSmsInternalChanged);
        binding.smsExternalSwitch.setOnCheckedChangeListener(this::onSmsExternalChanged);
    }

    private void onNavigateBack(View navView1) {
        if (isActivityAlive(getActivity())) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The isChecked argument is unused; the view model reads the current state from buttonView
     * itself.
     */
    private void onEmailInternalChanged(CompoundButton buttonView, boolean isChecked) {
        if (!initializing) {
            viewModel.toggleEmailInternal(buttonView);
        }
    }

    private void onEmailExternalChanged(CompoundButton buttonView, boolean isChecked) {
        if (!initializing) {
            viewModel.toggleEmailExternal(buttonView);
        }
    }

    private void onSmsInternalChanged(CompoundButton buttonView, boolean isChecked) {
        if (!initializing) {
            viewModel.toggleSmsInternal(buttonView);
        }
    }

    private void onSmsExternalChanged(CompoundButton buttonView, boolean isChecked) {
        if (!initializing) {
            viewModel.toggleSmsExternal(buttonView);
        }
        // Clears the flag after any SMS external callback, even a skipped one, so later changes to
        // every switch are submitted.
        initializing = false;
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static MarketingConsentFragment newInstance() {
        MarketingConsentFragment fragment = new MarketingConsentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are registered again with a new view.
        observeProfile();
        observeErrors();
    }

    private void observeErrors() {
        viewModel.getErrorMessages().observe(getViewLifecycleOwner(), (msg) -> {
            showErrorMessage(msg);
        });
    }

    private void showErrorMessage(String msg) {
        // The same text is passed as both title and message of the dialog, for example the network
        // error posted by a toggle.
        showMessageWithOkButtonOnly(msg, msg, null);
    }

    /**
     * A null member changes nothing. An empty preference string leaves its switch as it is. Any
     * other value checks the switch only if it parses as "true", ignoring case; "yes" or "1"
     * unchecks it. Setting the switches here submits nothing; only the user's changes are sent.
     */
    private void bindMember(Member member) {
        if (member == null) {
            return;
        }
        // A switch's listener fires only when setChecked actually changes its state, so raising
        // the flag here covers every switch this method moves.
        initializing = true;
        if (!TextUtils.isEmpty(member.getPrefEmailInternal())) {
            boolean checked = Boolean.parseBoolean(member.getPrefEmailInternal());
            binding.emailInternalSwitch.setChecked(checked);
        }
        if (!TextUtils.isEmpty(member.getPrefEmailExternal())) {
            boolean checked = Boolean.parseBoolean(member.getPrefEmailExternal());
            binding.emailExternalSwitch.setChecked(checked);
        }
        if (!TextUtils.isEmpty(member.getPrefSMSInternal())) {
            boolean checked = Boolean.parseBoolean(member.getPrefSMSInternal());
            binding.smsInternalSwitch.setChecked(checked);
        }
        if (!TextUtils.isEmpty(member.getPrefSMSExternal())) {
            boolean checked = Boolean.parseBoolean(member.getPrefSMSExternal());
            binding.smsExternalSwitch.setChecked(checked);
        }
        initializing = false;
    }

    public void observeProfile() {
        LiveData<Event<Resource<CountryData>>> event = viewModel.getResults();

        event.observe(getViewLifecycleOwner(), (Event<Resource<CountryData>> resourceEvent) -> {
            Resource<CountryData> resource = resourceEvent.getContentIfNotHandled();
            // The layout binding receives the resource even when it is null, before the early
            // return.
            binding.setResource(resource);
            if (resource == null) {
                return;
            }
            CountryData profile = resource.data;
            Timber.d("observeMyProfile: resource status is " + resource.status);

            if (resource.status == Status.SUCCESS) {
                if (profile != null && profile.getMember() != null) {
                    Member member = profile.getMember();
                    // The member is cached first so later toggles have its card number and store
                    // to build an update.
                    viewModel.setMember(member);
                    bindMember(member);
                }
            } else if (resource.status == Status.ERROR) {
                // A failed save reaches this branch as an ERROR resource, and the switches are
                // reset from the last cached member, undoing the user's flip. If nothing is
                // cached, bindMember returns without changes.
                bindMember(viewModel.getMember());
                if (profile != null) {
                    showMessage(profile.getTitle(), profile.getDescription());
                }
            }

        });

        // Runs after the observer is registered; false selects observeProfile rather than
        // getProfile on the repository.
        viewModel.loadMember(false);
    }
}
