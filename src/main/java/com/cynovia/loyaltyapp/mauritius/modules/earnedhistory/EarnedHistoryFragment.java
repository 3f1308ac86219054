/*
 * Lists the points a member has earned. onCreate builds a view model scoped to the host activity,
 * with a ProfileRepository behind it. onCreateView inflates the binding. onActivityCreated sets
 * the title, the list, the formatted points text and the result observer. Each result event is
 * handled once: its resource is bound for display, a success fills the adapter or shows a no-data
 * message, and an error shows a generic message. When the network comes back, the fragment asks
 * the activity to add a fresh instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.earnedhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import java.util.Objects;

import unnamed.CountryData;
import unnamed.EarnedHistoryAdapter;
import unnamed.EarnedHistoryBinding;
import unnamed.EarnedHistoryViewModel;
import unnamed.EarnedHistoryViewModelFactory;
import unnamed.PointsFormatter;
import unnamed.ProfileRepository;

public class EarnedHistoryFragment extends BaseFragment {
    /**
     * Created in setUpRecyclerView. handleHistoryResult uses it, and it is ready because
     * onActivityCreated sets up the list before registering the observer.
     */
    private EarnedHistoryAdapter adapter;
    private EarnedHistoryViewModel earnedHistoryViewModel;
    private EarnedHistoryBinding binding;
    ShellApplication application;

    private void setUpRecyclerView() {
        RecyclerView historyList = binding.historyList;
        adapter = new EarnedHistoryAdapter();
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(adapter);
    }

    private void handleHistoryResult(Event<Resource<CountryData>> registerEvent) {
        // A null content ends handling here, so an event whose content was already taken has no
        // effect.
        Resource<CountryData> registerResource = registerEvent.getContentIfNotHandled();
        if (registerResource == null) {
            return;
        }
        // The resource is bound whatever its status, before the branches below.
        binding.setResource(registerResource);
        if (registerResource.status == Status.SUCCESS) {
            // A success without data or a member changes nothing beyond the bound resource.
            if (registerResource.data != null && registerResource.data.getMember() != null) {
                Member member = registerResource.data.getMember();
                // An empty history is treated like a missing one: the history flag is cleared and
                // a no-data message is shown.
                if(member.getPointsHistory() != null && !member.getPointsHistory().isEmpty()) {
                    binding.setHasHistory(true);
                    adapter.setItems(registerResource.data.getMember().getPointsHistory());
                } else {
                    binding.setHasHistory(false);
                    showMessage(getString(R.string.error), getString(R.string.no_data));
                }
            }
        } else if (registerResource.status == Status.ERROR) {
            showMessage(getString(R.string.error), getString(R.string.somethingErrMsg));
        }
    }

    public static EarnedHistoryFragment newInstance() {
        return new EarnedHistoryFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything in this block depends on the host being EarnedHistoryActivity with an action
        // bar. Otherwise the list, the points text and the observer are never set up.
        if (getActivity() != null && !getActivity().isDestroyed() && ((EarnedHistoryActivity) getActivity()).getSupportActionBar() != null) {
            Objects.requireNonNull(((EarnedHistoryActivity) getActivity()).getSupportActionBar()).setTitle(R.string.earn_Points);
            setUpRecyclerView();
            binding.pointsText.setText(new PointsFormatter().format(getActivity()));
            // The observer is tied to the view lifecycle, so it is removed along with the view.
            earnedHistoryViewModel.getHistoryResult().observe(getViewLifecycleOwner(), this::handleHistoryResult);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        application = ShellApplication.getInstance();
        ProfileRepository profileViewModel = new ProfileRepository(application);

        EarnedHistoryViewModelFactory factory = new EarnedHistoryViewModelFactory(profileViewModel);
        // With activity scope, the factory is used only when the activity has no such view model
        // yet. Otherwise the ProfileRepository above goes unused.
        earnedHistoryViewModel = new ViewModelProvider(getActivity(), factory).get(EarnedHistoryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EarnedHistoryBinding.inflate(inflater, container, false);
        binding.setApplication(ShellApplication.getInstance());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // Only a change to connected does anything here; losing the network is ignored.
        if (getActivity() != null && isConnected) {
            ((EarnedHistoryActivity) getActivity()).replaceHistoryFragment();
        }
    }
}
