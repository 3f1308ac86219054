/*
 * create returns a new PageSource each time the list is refreshed, and all sources share the
 * factory's status and orderList LiveData. loadPage sends the request synchronously with execute,
 * so it must run off the main thread, as the paging library's background loads do, and it reports
 * its progress through status. loadInitial starts at 0 and loadAfter continues from the key it
 * returned. On failure, no callback is called.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CustomerOrderHistory;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.OrderHistoryApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.OrderHistoryReqBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Pages the member's orders from the order-history endpoint, keyed by the index of the first order
 * of a page (fromstartelement). Each new source publishes its load status and keeps the list of
 * all orders loaded so far, which decides the empty state. The orders table holds another model
 * (Order), so the pages are not stored.
 */
public class OrderHistoryDataSource extends DataSource.Factory<Integer, CustomerOrderHistory> {

    /**
     * The number of orders asked for per request; a page shorter than this ends the list.
     */
    static final int PAGE_SIZE = 10;

    private final ApiService apiService;
    private final ShellApplication application;
    private final MutableLiveData<Integer> status = new MutableLiveData<>();
    private final MutableLiveData<List<CustomerOrderHistory>> orderList = new MutableLiveData<>();

    public OrderHistoryDataSource(ApiService apiService, ShellApplication application, LoyaltyDao loyaltyDao) {
        this.apiService = apiService;
        this.application = application;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public MutableLiveData<List<CustomerOrderHistory>> getOrderList() {
        return orderList;
    }

    @NonNull
    @Override
    public DataSource<Integer, CustomerOrderHistory> create() {
        return new PageSource();
    }

    /**
     * One page from start, or null when the request failed (the status is then ERROR).
     */
    private List<CustomerOrderHistory> loadPage(int start) {
        Member member = application.getCountryHolder().getMember();
        // Without a connection or a signed-in member, no request is sent and the page fails at
        // once.
        if (!AppUtils.isNetworkConnected() || member == null) {
            status.postValue(OrderHistoryRepository.STATUS_ERROR);
            return null;
        }
        status.postValue(OrderHistoryRepository.STATUS_LOADING);
        try {
            Response<OrderHistoryApiResponse> response = apiService.getOrdersHistory(new OrderHistoryReqBody(
                    member.getEmail(), "MUS", "APPIBM", String.valueOf(start), String.valueOf(PAGE_SIZE))).execute();
            if (response.isSuccessful() && response.body() != null) {
                // A successful body is read through data and orders without null checks; a null
                // there throws, is caught below and ends as ERROR.
                List<CustomerOrderHistory> orders = response.body().getData().getOrders().getCustomerOrderHistory();
                status.postValue(OrderHistoryRepository.STATUS_SUCCESS);
                // An empty list, rather than null, keeps a successful empty reply apart from a
                // failure.
                return orders != null ? orders : new ArrayList<>();
            }
        } catch (Exception e) {
            Timber.e(e, "order history");
        }
        status.postValue(OrderHistoryRepository.STATUS_ERROR);
        return null;
    }

    private class PageSource extends PageKeyedDataSource<Integer, CustomerOrderHistory> {

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                                @NonNull LoadInitialCallback<Integer, CustomerOrderHistory> callback) {
            List<CustomerOrderHistory> orders = loadPage(0);
            if (orders != null) {
                orderList.postValue(new ArrayList<>(orders));
                // There is no key before the first page. A short first page, such as 7 orders,
                // gives a null next key and ends paging, while a full page of 10 makes 10 the next
                // start.
                callback.onResult(orders, null, orders.size() < PAGE_SIZE ? null : orders.size());
            }
        }

        /**
         * Nothing is loaded here, since loadInitial gives no previous key.
         */
        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params,
                               @NonNull LoadCallback<Integer, CustomerOrderHistory> callback) {
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params,
                              @NonNull LoadCallback<Integer, CustomerOrderHistory> callback) {
            List<CustomerOrderHistory> orders = loadPage(params.key);
            if (orders != null) {
                // A new list each time, so observers of orderList receive a new object holding
                // every order loaded so far.
                List<CustomerOrderHistory> all = new ArrayList<>();
                if (orderList.getValue() != null) {
                    all.addAll(orderList.getValue());
                }
                all.addAll(orders);
                orderList.postValue(all);
                // The next key advances by the orders received: start 10 with 10 orders gives 20,
                // and fewer than 10 ends the list.
                callback.onResult(orders, orders.size() < PAGE_SIZE ? null : params.key + orders.size());
            }
        }
    }
}
