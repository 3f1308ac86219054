/*
 * Shows the push notification settings screen by inflating its binding, setting the header title
 * and wiring the toolbar's back navigation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings.pushnotofication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;

import unnamed.PushNotificationFragmentBinding;
import unnamed.NotificationViewModel;

public class PushNotificationFragment extends BaseFragment{
    private NotificationViewModel viewModel;
    private PushNotificationFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PushNotificationFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Binds LiveData expressions in the layout to the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerView.titleView.setText(R.string.push_notification);
        // The toolbar's navigation icon acts like the system back button.
        binding.headerView.toolbar.setNavigationOnClickListener((view1) -> onNavigateBack(view1));
    }

    private void onNavigateBack(View navView) {
        // Back is forwarded only when isActivityAlive accepts the current activity.
        if (isActivityAlive(getActivity())) {
            getActivity().onBackPressed();
        }
    }
}
