/*
 * Shows the cart list and drives a CartViewModel for quantity changes, removals, the pickup store
 * and order placement, acting as the adapter's CartItemListener. Setup is split across the
 * lifecycle: onCreate builds the view model and gives it the activity's member, onCreateView binds
 * the layout, and onActivityCreated fills the list and starts the LiveData observers. A checkout
 * event from the view model leads to placeOrder, and a successful order result clears the basket
 * and swaps in the success screen through CartActivity. Every call to getActivity() that is cast
 * assumes the host is a CartActivity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.PlaceOrderResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

import java.util.List;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.BasketDataSource;
import unnamed.CartViewModel;
import unnamed.CartViewModelFactory;
import unnamed.ConfirmDialogListener;
import unnamed.FragmentCartBinding;
import unnamed.ProfileRepository;

public class CartFragment extends BaseFragment implements CartAdapter.CartItemListener {

    private FragmentCartBinding binding;

    private CartViewModel viewModel;

    private CartAdapter adapter;
    /**
     * Taken from the view model once and shared with the adapter, so changes the view model makes
     * to it show up in the rows.
     */
    private List<Basket> baskets;

    private ShellApplication app;
    /**
     * Set at checkout and read again when the order result arrives, to pick the success screen's
     * variant.
     */
    private boolean isGift;

    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.itemsList;
        // Fetched only once, so a second setup keeps the list the adapter already holds.
        if (baskets == null) {
            baskets = viewModel.getBaskets();
        }

        // An empty cart never gets an adapter, which is why the other methods check adapter for
        // null.
        if (baskets.isEmpty()) {
            showEmptyCart();
        } else {
            adapter = new CartAdapter(baskets, this, getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * The Boolean is ignored; emptiness is judged from the shared list itself.
     */
    private void onBasketsChanged(Boolean isEmpty) {
        if (baskets.size() == 0) {
            showEmptyCart();
        } else if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Gift orders need a pickup store: when the store text is empty, a missing relay point message
     * is shown instead of placing the order. Non-gift orders are placed at once.
     */
    private void onCheckoutClicked(Object o) {
        this.isGift = viewModel.isGiftOrder();
        if (!isGift)
            viewModel.placeOrder();
        else if (!TextUtils.isEmpty(binding.pickupStoreText.getText().toString())) {
            AnalyticsLogger.getInstance(app)
                    .logStorePickup();
            viewModel.placeOrder();
        } else
            showMessage("", getContext().getString(R.string.missing_relay_point));
    }

    private void handleOrderResult(Event<Resource<PlaceOrderResponse>> listEvent) {
        // The event hands out its content only once, so a result that is delivered again after the
        // view is recreated is not acted on twice.
        Resource<PlaceOrderResponse> resource = listEvent.getContentIfNotHandled();
        if (resource != null) {
            binding.setResource(resource);
            // On success the basket is cleared and the view model is told before the success
            // screen replaces the cart.
            if (resource.status == Status.SUCCESS) {
                viewModel.clearBasket();
                PlaceOrderResponse response = resource.data;
                viewModel.onOrderPlaced();
                showOrderSuccess(isGift);

            } else if (resource.status == Status.ERROR && resource.data != null && !resource.message.isEmpty()) {
                // Error text is shown only when the result carries data and a non-empty message.
                showMessage("", resource.message);
            }
        }
    }

    /**
     * A store without a name is ignored; otherwise any store error is replaced by the empty string
     * resource and the text shows "name, address", which is what checkout later tests for.
     */
    private void onStoreSelected(Store store) {
        if (!(TextUtils.isEmpty(store.getCamelCaseStoreName()))) {
            viewModel.setStoreError(R.string.empty_string);
            binding.pickupStoreText.setVisibility(View.VISIBLE);
            binding.pickupStoreText.setText(store.getCamelCaseStoreName() + ", " + store.getCamelCaseAddress());
        }
    }

    private void onStoreClicked(View view) {
        // The store picker opens only while the cart holds items.
        if ((baskets != null) && (baskets.size() > 0)) {
            ((CartActivity) getActivity()).showStore();
        }
    }

    private void showOrderSuccess(boolean isGift) {
        ((CartActivity) getActivity()).hideActionBar();
        ((CartActivity) getActivity()).showFragment(SuccessOrderFragment.newInstance(isGift), SuccessOrderFragment.class.getSimpleName());
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    private void observeBaskets() {
        viewModel.getBasketsChanged().observe(getViewLifecycleOwner(), this::onBasketsChanged);
    }

    private void observeCheckout() {
        viewModel.getCheckoutEvent().observe(getViewLifecycleOwner(), this::onCheckoutClicked);
    }

    private void observeOrderResult() {
        viewModel.getOrderResult().observe(getViewLifecycleOwner(),
                this::handleOrderResult
        );
    }

    private void observeStore() {
        viewModel.getSelectedStore().observe(getViewLifecycleOwner(),
                this::onStoreSelected
        );
    }

    @Override
    public boolean hasInsufficientPoints(Basket basket) {
        return viewModel.hasInsufficientPoints(basket);
    }

    @Override
    public void updateCheckoutVisibility() {
        // The content layout is visible only for gift orders.
        binding.contentLayout.setVisibility(viewModel.isGiftOrder() ? View.VISIBLE : View.GONE);
    }

    /**
     * This increases the quantity, redraws the total and returns the basket's index, which the
     * adapter uses to refresh that row.
     */
    @Override
    public int indexOf(Basket basket) {
        int index = viewModel.increaseQuantity(basket);
        binding.promoLabel.setText(getString(R.string.generic_cart_value, viewModel.getTotalPoints()));
        return index;
    }

    /**
     * Removal happens only after the user confirms, and only while the activity is still alive. A
     * cart left empty is cleared and replaced by the empty screen; otherwise the total, the rows
     * and the content layout's visibility are refreshed.
     */
    @Override
    public void removeBasket(Basket basket) {
        BaseActivity activity = (ShellBaseActivity) getActivity();
        if (isActivityAlive(activity)) {
            activity.showDialogWithYesNo(getString(R.string.delete_cart_message), getString(R.string.ok), getString(R.string.cancel), new ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    AnalyticsLogger.getInstance(app)
                            .logRemoveFromCart(basket.getCatalogEntity());
                    viewModel.removeBasket(basket);
                    if (viewModel.getBaskets().isEmpty()) {
                        viewModel.clearBasket();
                        showEmptyCart();
                    } else if (adapter != null) {
                        binding.promoLabel.setText(getString(R.string.generic_cart_value, viewModel.getTotalPoints()));

                        adapter.notifyDataSetChanged();
                        updateCheckoutVisibility();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public int updateBasketItem(Basket basket) {
        // Lowers the quantity through the view model, redraws the total and returns the index the
        // adapter uses for that row.
        int index = viewModel.decreaseQuantity(basket);
        binding.promoLabel.setText(getString(R.string.generic_cart_value, viewModel.getTotalPoints()));
        return index;
    }

    @Override
    public void showEmptyCart() {
        ((CartActivity) getActivity()).hideActionBar();
        ((CartActivity) getActivity()).showFragment(new EmptyCartDialogFragment(), EmptyCartDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        ((ShellBaseActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.cart));

        // The list must be set up before observeBaskets, because onBasketsChanged reads the
        // baskets field and would fail while it is still null.
        setupRecyclerView();

        binding.pickupStoreText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(
                getContext(),
                "",
                getContext().getString(R.string.please_select_the_pickup_store)));
        binding.pickupStoreText.setOnClickListener(this::onStoreClicked);
        observeStore();

        binding.setLoading(false);

        observeCheckout();
        observeOrderResult();
        observeBaskets();

        // The total is drawn once here; afterwards every quantity change and removal redraws it.
        binding.promoLabel.setText(getString(R.string.generic_cart_value, viewModel.getTotalPoints()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The view model is scoped to this fragment and gets its data source and profile
        // repository from the application.
        app = (ShellApplication) getActivity().getApplication();
        BasketDataSource basketDataSource = new BasketDataSource(app);
        ProfileRepository repository = new ProfileRepository(app);
        CartViewModelFactory factory = new CartViewModelFactory(app, basketDataSource, repository);
        viewModel = new ViewModelProvider(this, factory).get(CartViewModel.class);

        // Each call rebuilds the address from preferences, so the member the view model gets
        // reflects the latest saved address and city.
        if (((CartActivity) getActivity()).getMemberWithAddress() != null)
            viewModel.setMember(((CartActivity) getActivity()).getMemberWithAddress());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentCartBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The view's lifecycle owner lets LiveData bound in the layout stop updating once the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNetworkChange(boolean connected) {
        // When the network comes back, the activity adds a new cart fragment into the same
        // container.
        if (getActivity() != null && connected)
            ((CartActivity) getActivity()).showCart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showError(String message) {
        showMessage("", message);
    }
}
