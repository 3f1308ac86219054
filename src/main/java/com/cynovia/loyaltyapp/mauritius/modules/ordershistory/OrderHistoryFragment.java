/*
 * Shows the signed-in user's paged order history in a list, with an empty state and a status
 * indicator. onCreate builds the chain data source → repository → factory → view model, scoped to
 * the activity so it outlives this fragment. onCreateView makes the binding, and onActivityCreated
 * then observes three streams from the view model's order history: the paged list feeds the
 * adapter, the plain list drives the empty state, and the status drives the count and error
 * dialog. The fragment reaches into OrderHistoryActivity for the toolbar, title and back handling,
 * so it only works inside that activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.ordershistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CustomerOrderHistory;

import java.util.List;

import unnamed.AppExecutors;
import unnamed.DataBindingBase;
import unnamed.OrderHistoryDataSource;
import unnamed.OrderHistoryRepository;
import unnamed.OrderHistoryViewModel;
import unnamed.OrderHistoryViewModelFactory;
import unnamed.OrderStatusAdapter;
import unnamed.SpacingItemDecoration;

public class OrderHistoryFragment extends BaseFragment {
    ShellApplication application;
    private DataBindingBase binding;
    private OrderHistoryViewModel viewModel;
    private OrderStatusAdapter adapter;
    /**
     * Holds the latest page list the adapter received.
     */
    private PagedList<CustomerOrderHistory> orders;

    /**
     * Called from onViewCreated, after onCreateView has set the binding. The adapter therefore
     * exists before onActivityCreated starts observing and updateOrders calls into it.
     */
    private void setupRecyclerView() {
        adapter = new OrderStatusAdapter(getString(R.string.order_status), getContext());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.widgets_padding_small)));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Observer of the paged response; the adapter is replaced with each new list.
     */
    private void updateOrders(PagedList<CustomerOrderHistory> data) {
        orders = data;
        adapter.setItems(data);
    }

    /**
     * Observer of the plain order list. A null or empty list switches the binding to its empty
     * state and hides the toolbar. The screen's back button, wired in onActivityCreated, is then
     * the way out. The title and message are joined into one content description for
     * accessibility.
     */
    private void updateEmptyState(List listData) {
        if (listData == null || listData.isEmpty()) {
            binding.setVisible(true);
            String emptyMsg = getContext().getResources().getString(R.string.emptyOrderTitle) + getResources().getString(R.string.noOrderHistory);
            binding.detailsLayout.setContentDescription(emptyMsg);
            ((OrderHistoryActivity) getActivity()).setToolbarVisibility(View.GONE);
        } else {
            binding.setVisible(false);
            ((OrderHistoryActivity) getActivity()).setToolbarVisibility(View.VISIBLE);
        }
    }

    /**
     * The status value goes straight into the binding's count. A value equal to the repository's
     * error constant also opens an error dialog.
     */
    private void showStatus(Integer status) {
        binding.setCount(status);
        if (status.equals(OrderHistoryRepository.STATUS_ERROR))
            showMessage(getString(R.string.error), getString(R.string.somethingErrMsg));
    }

    private void onBackClicked(View view) {
        ((OrderHistoryActivity) getActivity()).onBackPressed();
    }

    public static OrderHistoryFragment newInstance() {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an activity, the casts to OrderHistoryActivity below would fail, so setup stops
        // here.
        if (getActivity() == null)
            return;

        ((OrderHistoryActivity) getActivity()).getSupportActionBar().setTitle(R.string.orders);

        // Starts with the empty state hidden until the order list observer decides.
        binding.setVisible(false);

        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed even though the view model lives on with the activity.
        viewModel.getOrderHistory().getResponse().observe(getViewLifecycleOwner(), data -> updateOrders(data));

        viewModel.getOrderHistory().getOrderList().observe(getViewLifecycleOwner(), data -> updateEmptyState(data));

        viewModel.getOrderHistory().getStatus().observe(getViewLifecycleOwner(), data -> showStatus(data));

        binding.backButton.setOnClickListener(this::onBackClicked);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The dependencies are built here because onCreateView binds the view model as the
        // presenter and needs it to exist first.
        application = (ShellApplication) getActivity().getApplication();
        OrderHistoryDataSource dataSource = new OrderHistoryDataSource(ShellApplication.getInstance().getMainApiService(), application, ShellDatabase.getInstance(application).getUserDao());
        OrderHistoryRepository repository = new OrderHistoryRepository(dataSource, new AppExecutors());
        OrderHistoryViewModelFactory viewModelFactory = new OrderHistoryViewModelFactory(repository);
        // Keyed to the activity, so a fragment created again by onNetworkChange gets the same view
        // model instance and its data.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(OrderHistoryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingBase.inflate(inflater, container, false);
        binding.setPresenter(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // Only a regained connection acts: the activity then adds a new history fragment into the
        // container.
        if (getActivity() != null && isConnected)
            ((OrderHistoryActivity) getActivity()).replaceFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();

    }

}
