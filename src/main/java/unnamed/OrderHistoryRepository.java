/*
 * Builds the paged order list once, at construction, from the data source. It passes the data
 * source's own order list and load status straight through, so the screen observes all three from
 * one object.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CustomerOrderHistory;

import java.util.List;

/**
 * The member's order history: the paged orders, the list loaded so far and the load status
 * (STATUS_LOADING, STATUS_SUCCESS, STATUS_ERROR). The screen's binding shows its progress bar for
 * the status 0 (and -1), so an error has a value of its own.
 */
public class OrderHistoryRepository {

    public static final Integer STATUS_LOADING = 0;
    public static final Integer STATUS_SUCCESS = 1;
    public static final Integer STATUS_ERROR = 2;

    private final OrderHistoryDataSource dataSource;
    private final LiveData<PagedList<CustomerOrderHistory>> response;

    public OrderHistoryRepository(OrderHistoryDataSource dataSource, AppExecutors appExecutors) {
        this.dataSource = dataSource;
        // Placeholders are off, so the list only ever holds loaded orders. Setting the initial
        // load hint to one page makes the first fetch the same size as later ones, rather than the
        // paging library's default of three pages.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(OrderHistoryDataSource.PAGE_SIZE)
                .setInitialLoadSizeHint(OrderHistoryDataSource.PAGE_SIZE)
                .build();
        // Page loads run on the network executor, which keeps the data source's fetches off the
        // main thread.
        response = new LivePagedListBuilder<>(dataSource, config)
                .setFetchExecutor(appExecutors.getNetworkExecutor())
                .build();
    }

    public LiveData<PagedList<CustomerOrderHistory>> getResponse() {
        return response;
    }

    public LiveData<List<CustomerOrderHistory>> getOrderList() {
        return dataSource.getOrderList();
    }

    public LiveData<Integer> getStatus() {
        return dataSource.getStatus();
    }
}
