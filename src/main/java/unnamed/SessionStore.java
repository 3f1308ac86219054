/*
 * Serves the store list through one LiveData. The stored table is read on the disk executor, and
 * only an empty table leads to a Retrofit call, whose result is saved before it is posted. Errors
 * carry a title and message both in the resource and in its StoreResponse.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list of stores (where a card is issued or a voucher is used). Stores are kept in the table
 * "store"; while it is empty they are asked from the back end (StoreList.php) and stored.
 */
public class SessionStore {

    private final ShellApplication application;
    /**
     * One instance for the object's whole life; every load writes into it, so observers of earlier
     * calls also see later loads.
     */
    private final MutableLiveData<Resource<StoreResponse>> storeResponse = new MutableLiveData<>();

    public SessionStore(ShellApplication application) {
        this.application = application;
    }

    /**
     * Loads the stores and returns the LiveData that receives them: LOADING, then SUCCESS with the
     * list, or ERROR when none are stored and the back end cannot be reached.
     */
    public LiveData<Resource<StoreResponse>> getStoreResponse() {
        // Uses setValue, so this must run on the main thread; posting LOADING first lets the
        // screen show progress before the disk read.
        storeResponse.setValue(Resource.loading(null));
        application.getScheduler().getDiskExecutor().execute(() -> {
            List<Store> stored = application.getShellDao().getStores();
            // A non-empty table answers without touching the network, so the stored list is never
            // refreshed here.
            if (stored != null && !stored.isEmpty()) {
                storeResponse.postValue(Resource.success(new StoreResponse(stored)));
            } else if (!AppUtils.isNetworkConnected()) {
                // An empty table while offline reports the network texts without trying a call.
                postError(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description));
            } else {
                fetchStores();
            }
        });
        return storeResponse;
    }

    private void fetchStores() {
        application.getMainApiService().getStoreList().enqueue(new Callback<StoreApiResponse>() {
            @Override
            public void onResponse(Call<StoreApiResponse> call, Response<StoreApiResponse> response) {
                StoreApiResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    List<Store> stores = body.getData().getStores();
                    // Back on the disk executor, the stores are inserted before SUCCESS is posted,
                    // so a later load finds them in the table.
                    application.getScheduler().getDiskExecutor().execute(() -> {
                        application.getShellDao().insertStores(stores);
                        storeResponse.postValue(Resource.success(new StoreResponse(stores)));
                    });
                } else {
                    // An HTTP error or an empty body uses the generic error title with the HTTP
                    // status message.
                    postError(application.getString(R.string.error), response.message());
                }
            }

            @Override
            public void onFailure(Call<StoreApiResponse> call, Throwable t) {
                // Every transport failure is shown with the network texts, whatever its cause.
                postError(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description));
            }
        });
    }

    private void postError(String title, String message) {
        // postValue lets both the disk executor and the Retrofit callback report; the message
        // doubles as the resource message.
        storeResponse.postValue(Resource.error(message, new StoreResponse(title, message)));
    }
}
