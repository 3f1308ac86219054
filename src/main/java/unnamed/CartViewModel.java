/*
 * Holds the cart screen's state over the session's basket list, which it reads through
 * BasketDataSource on every call. Quantity changes update each basket's quantity and accumulated
 * points, then recompute the total. Checkout is a one-shot event: the screen answers it by
 * checking the store and calling placeOrder. placeOrder snapshots the baskets and posts loading,
 * then success or error, to orderResult. After success the screen calls onOrderPlaced, which logs
 * that snapshot and refreshes the profile.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.PlaceOrderApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.PlaceOrderRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.PlaceOrderResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.RequestCatalog;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart: the session's baskets, their quantities and points total against the member's
 * balance, the pickup store of gift orders, and the order sent to the loyalty back end
 * (vivoorderinsert.php). Gift orders are those holding an item of the gift type (flagged basket).
 */
public class CartViewModel extends ViewModel {

    private final ShellApplication application;
    private final BasketDataSource basketDataSource;
    private final ProfileRepository profileRepository;
    private final MutableLiveData<Boolean> basketsChanged = new MutableLiveData<>();
    /**
     * Delivers each checkout click once, so a configuration change does not replay it.
     */
    private final SingleLiveEvent<Object> checkoutEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Event<Resource<PlaceOrderResponse>>> orderResult = new MutableLiveData<>();
    private final MutableLiveData<Store> selectedStore = new MutableLiveData<>();
    /**
     * Starts at 0.0 and is recomputed from the baskets by updateTotal after every change.
     */
    private final MutableLiveData<Double> totalPrice = new MutableLiveData<>(0.0);
    /**
     * Starts at the empty-string resource, which means no store error is shown.
     */
    private final MutableLiveData<Integer> errorTextRes = new MutableLiveData<>(R.string.empty_string);
    /**
     * A null member counts as a balance of zero points in hasInsufficientPoints.
     */
    private Member member;
    /**
     * A copy of the baskets taken when an order was sent, so analytics still sees them even if the
     * live cart changes afterwards.
     */
    private List<Basket> orderedBaskets = new ArrayList<>();

    public CartViewModel(ShellApplication application, BasketDataSource basketDataSource,
                         ProfileRepository profileRepository) {
        this.application = application;
        this.basketDataSource = basketDataSource;
        this.profileRepository = profileRepository;
        // Read once. Later changes to the session's member are seen here only through setMember.
        this.member = application.getCountryHolder().getMember();
        // Initialises totalPrice from baskets already in the session, such as items added from the
        // catalog before the cart opened.
        updateTotal();
    }

    public List<Basket> getBaskets() {
        return basketDataSource.getBaskets();
    }

    public boolean isGiftOrder() {
        // A single flagged basket makes the whole order a gift order.
        for (Basket basket : getBaskets()) {
            if (basket.isFlagged()) {
                return true;
            }
        }
        return false;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }

    /**
     * Points of the whole cart.
     */
    public int getTotalPoints() {
        double total = 0;
        for (Basket basket : getBaskets()) {
            // Adds up stored final values, which already include quantity, because
            // increaseQuantity and decreaseQuantity keep each one in step.
            total += basket.getFinalValue();
        }
        // Truncated toward zero, so a total of 99.9 counts as 99.
        return (int) total;
    }

    public LiveData<Double> getTotalPrice() {
        return totalPrice;
    }

    public int getItemCount() {
        return getBaskets().size();
    }

    public boolean isContentVisible() {
        return !getBaskets().isEmpty();
    }

    /**
     * One more unit of the basket would take the cart past the member's points.
     */
    public boolean hasInsufficientPoints(Basket basket) {
        double points = member != null ? member.getPointsDouble() : 0;
        // Checks the total after one more unit. With 480 in the cart and 500 points, an item of 30
        // gives 510 > 500 and is refused. An item of 20 gives 500 and is allowed, because an equal
        // total passes.
        return getTotalPoints() + basket.getCatalogEntity().getFinalValueDouble() > points;
    }

    /**
     * Adds one unit; returns the basket's index.
     */
    public int increaseQuantity(Basket basket) {
        basket.setQuantity(basket.getQuantity() + 1);
        // The final value grows by one unit price, so it stays equal to quantity times unit value:
        // 2 units of 30 at 60 become 3 units at 90.
        basket.setFinalValue(basket.getFinalValue() + basket.getCatalogEntity().getFinalValueDouble());
        updateTotal();
        // Posted after updateTotal, so an observer that reads the total sees the new sum.
        basketsChanged.setValue(false);
        // -1 if the basket is no longer in the session list.
        return getBaskets().indexOf(basket);
    }

    /**
     * Takes one unit off; the last unit removes the basket. Returns the basket's index before the
     * change.
     */
    public int decreaseQuantity(Basket basket) {
        // The index is read before a removal could shift the list, so the screen can drop that
        // exact row.
        int index = getBaskets().indexOf(basket);
        // A quantity of 1 or less removes the basket instead of dropping to 0.
        if (basket.getQuantity() <= 1) {
            removeBasket(basket);
            return index;
        }
        basket.setQuantity(basket.getQuantity() - 1);
        basket.setFinalValue(basket.getFinalValue() - basket.getCatalogEntity().getFinalValueDouble());
        updateTotal();
        basketsChanged.setValue(false);
        return index;
    }

    public void removeBasket(Basket basket) {
        // Removes the basket from the session list itself, so every screen sharing that list loses
        // the item.
        getBaskets().remove(basket);
        updateTotal();
    }

    public void clearBasket() {
        // Clears the session's cart through the data source, then recomputes the total from what
        // remains.
        basketDataSource.clear();
        updateTotal();
    }

    private void updateTotal() {
        // Points are truncated to an int before being stored as a double, so the total never
        // carries a fraction.
        totalPrice.setValue((double) getTotalPoints());
    }

    /**
     * A quantity changed (false: the cart is not empty). Removals are not posted: the screen that
     * removes a line redraws the cart or shows the empty cart itself.
     */
    public LiveData<Boolean> getBasketsChanged() {
        return basketsChanged;
    }

    public LiveData<Object> getCheckoutEvent() {
        return checkoutEvent;
    }

    /**
     * The checkout button: the screen decides whether the order can go (gift orders need a store).
     */
    public void onCheckoutClicked() {
        // Only emits. Any store check for gift orders happens in the observer.
        checkoutEvent.call();
    }

    public LiveData<Store> getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(Store store) {
        selectedStore.setValue(store);
    }

    public void setStoreError(int stringRes) {
        // Any string id set here is shown as the store error; the empty-string id clears it.
        errorTextRes.setValue(stringRes);
    }

    public LiveData<Integer> getErrorTextRes() {
        return errorTextRes;
    }

    public LiveData<Event<Resource<PlaceOrderResponse>>> getOrderResult() {
        return orderResult;
    }

    /**
     * Sends the cart as one order: card number, quantities per catalog id and, for gift orders,
     * the pickup store.
     */
    public void placeOrder() {
        if (!AppUtils.isNetworkConnected()) {
            // When offline, nothing is sent and no snapshot is taken.
            orderResult.setValue(new Event<>(Resource.error(application.getString(R.string.network_error_description),
                    new PlaceOrderResponse(application.getString(R.string.network_error_title),
                            application.getString(R.string.network_error_description)))));
            return;
        }
        ArrayList<RequestCatalog> catalog = new ArrayList<>();
        for (Basket basket : getBaskets()) {
            // One entry per basket: its catalog id and its quantity as text, so 3 units go as "3".
            catalog.add(new RequestCatalog(basket.getCatalogId(), basket.getQuantityAsString()));
        }
        PlaceOrderRequest request = new PlaceOrderRequest();
        request.setCatalog(catalog);
        // Without a member, the card number is null and the request still goes out.
        request.setCodeCard(member != null ? member.getCardNumber() : null);
        // The context and the country code are fixed values, not read from the session.
        request.setContext("APPIBM");
        request.setCountryCode("MUS");
        Store store = selectedStore.getValue();
        // Store and site are sent only for a gift order with a chosen store. A gift order without
        // a store goes out without them, so the screen must check before calling.
        if (isGiftOrder() && store != null) {
            request.setStore(store.getStore());
            request.setSite(store.getSite());
        }
        // The snapshot is taken before the call, so onOrderPlaced logs exactly what was ordered.
        orderedBaskets = new ArrayList<>(getBaskets());
        orderResult.setValue(new Event<>(Resource.loading(null)));
        application.getMainApiService().placeOrder(request).enqueue(new Callback<PlaceOrderApiResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderApiResponse> call, Response<PlaceOrderApiResponse> response) {
                PlaceOrderApiResponse body = response.body();
                // Success needs a 2xx status, a body, and a status of "success" in any letter
                // case. The cart is not cleared here.
                if (response.isSuccessful() && body != null && "success".equalsIgnoreCase(body.getStatus())) {
                    orderResult.postValue(new Event<>(Resource.success(new PlaceOrderResponse())));
                } else {
                    // The server's message is used when present, otherwise the generic error
                    // string. The chosen text becomes both the Resource message and the
                    // description.
                    String message = body != null && body.getMessage() != null ? body.getMessage()
                            : application.getString(R.string.somethingErrMsg);
                    orderResult.postValue(new Event<>(Resource.error(message,
                            new PlaceOrderResponse(application.getString(R.string.error), message))));
                }
            }

            @Override
            public void onFailure(Call<PlaceOrderApiResponse> call, Throwable t) {
                // Thrown failures, lost connections included, get the generic error strings rather
                // than the network strings.
                String message = application.getString(R.string.somethingErrMsg);
                orderResult.postValue(new Event<>(Resource.error(message,
                        new PlaceOrderResponse(application.getString(R.string.error), message))));
            }
        });
    }

    /**
     * Records the purchase of the order just placed, and refreshes the member's points.
     */
    public void onOrderPlaced() {
        // Logs the snapshot taken by placeOrder, not the live cart, which may have changed by
        // then.
        AnalyticsLogger.getInstance(application).logEcommercePurchase(orderedBaskets);
        // Asks the repository to reload the profile. This view model's member changes only if
        // setMember is called with the result.
        profileRepository.refreshProfile();
    }
}
