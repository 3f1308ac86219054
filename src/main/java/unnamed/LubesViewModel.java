/*
 * Runs two lubricant lookups against the API, one by brand and model and one for the list, each
 * driven by a request LiveData. A new request value makes switchMap start a fresh load, and the
 * result LiveData follows the latest load. Each load's LiveData carries a loading event and then a
 * success or error event. Both loads share the same handling: no connectivity gives an immediate
 * network error, and a 200 status code gives the list with an extra first entry. Failures become
 * error responses with a title and description.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.Lubes;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesResponse;

import java.io.IOException;

import retrofit2.Response;

public class LubesViewModel {

    /**
     * Replaced in the constructor by the switchMap over lubricantByBrandRequest, so the getter
     * only ever returns the switchMap result.
     */
    private LiveData<Event<Resource<LubesResponse>>> lubricantByBrandResult = new MutableLiveData<>();
    private MutableLiveData<LubesRequestBody> lubricantByBrandRequest = new MutableLiveData<>();

    private LiveData<Event<Resource<LubesResponse>>> lubesListResult = new MutableLiveData<>();
    private MutableLiveData<LubesRequestBody> lubesListRequest = new MutableLiveData<>();

    private final UserApiService apiService;
    /**
     * Application context used for string lookups inside the API callbacks, which may run after
     * the caller has gone.
     */
    private Context context;

    public LubesViewModel(ShellApplication context) {
        this.context = context;
        // The service comes from the application object, so the constructor requires that
        // application class.
        apiService = context.getUserApiService();

        // Each new request value switches the result to the LiveData returned by the matching
        // load; events from the previous load are no longer forwarded, and switchMap only reacts
        // while its result is observed.
        lubricantByBrandResult = Transformations.switchMap(lubricantByBrandRequest, this::fetchLubricantByBrand);
        lubesListResult = Transformations.switchMap(lubesListRequest, this::fetchLubesList);

    }

    /**
     * Fills the response with the title and description of the error.
     *
     * @param context context used to read the strings
     * @param t the error of the call
     * @return the given response with the error filled in
     */
    private LubesResponse fillErrorResponse(Context context, Throwable t,
                                            LubesResponse lubesResponse) {
        // IOException is treated as a connectivity failure: the application's resources are
        // released and the localized network title and description are used. Any other throwable
        // supplies its message for both fields, and that message may be null.
        if (t instanceof IOException) {
            // network error
            ShellApplication application = (ShellApplication) context.getApplicationContext();
            application.releaseResources();
            lubesResponse.setTitle(context.getString(R.string.network_error_title));
            lubesResponse.setDescription(context.getString(R.string.network_error_description));
        } else {
            lubesResponse.setTitle(t.getMessage());
            lubesResponse.setDescription(t.getMessage());
        }
        return lubesResponse;
    }

    private LiveData fetchLubricantByBrand(LubesRequestBody params) {
        return loadLubricantByBrandModel(params);
    }

    private LiveData fetchLubesList(LubesRequestBody params) {
        return loadLubesList(params);
    }

    /**
     * Starts to fetch the lubricants for the given brand and model.
     */
    public void requestLubricantByBrand(LubesRequestBody params) {
        // setValue requires the main thread; observers of getLubricantByBrandResult then switch to
        // the new load's events.
        lubricantByBrandRequest.setValue(params);
    }

    /**
     * Gets the lubricants that can be displayed in the UI.
     *
     * @return a LiveData of the lubricants
     */
    public LiveData<Event<Resource<LubesResponse>>> getLubricantByBrandResult() {
        return lubricantByBrandResult;
    }

    /**
     * Loads the lubricants for the given brand and model.
     *
     * @return a LiveData of the result
     */
    public LiveData<Event<Resource<LubesResponse>>> loadLubricantByBrandModel(final LubesRequestBody lubesRequestBody) {
        final MutableLiveData<Event<Resource<LubesResponse>>> result = new MutableLiveData<>();

        // Without connectivity no request is made. The error is posted, so it reaches observers
        // asynchronously, and the returned LiveData carries only that event.
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(
                    context.getString(R.string.network_error_title),
                    new LubesResponse(context.getString(R.string.network_error_title),
                            context.getString(R.string.network_error_description)))));
            return result;
        }

        // Loading is set synchronously, so online calls must come from the main thread.
        result.setValue(new Event<>(Resource.loading(null)));

        apiService.getLubricantByBrandModel(lubesRequestBody)
                .enqueue(new retrofit2.Callback<LubesApiResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<LubesApiResponse> call,
                                           Response<LubesApiResponse> response) {
                        if (response.isSuccessful()) {
                            LubesApiResponse apiResponse = response.body();

                            // A successful HTTP reply still counts as an error unless the body
                            // exists and its own status code is 200.
                            if ((null != apiResponse) && apiResponse.getStatusCode() == 200) {
                                // Inserts a placeholder entry labelled with the add string at
                                // index 0 of the body's list before wrapping it, so observers see
                                // one more item than the server sent.
                                apiResponse.getLubesList().add(0, new Lubes("", context.getString(R.string.add), "", false));
                                result.postValue(new Event<>(Resource.success(new LubesResponse(apiResponse.getLubesList()))));
                            } else {
                                // A null body or a non-200 code gets the same generic error as an
                                // unsuccessful HTTP reply.
                                LubesResponse lubesResponse = new LubesResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                                result.postValue(new Event<>(Resource.error(
                                        context.getString(R.string.somethingErrMsg),
                                        lubesResponse)));
                            }
                        } else {
                            LubesResponse lubesResponse = new LubesResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                            result.postValue(new Event<>(Resource.error(
                                    context.getString(R.string.somethingErrMsg),
                                    lubesResponse)));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<LubesApiResponse> call,
                                          Throwable t) {
                        // Resources are released on every failure; for an IOException,
                        // fillErrorResponse releases them a second time through the context's
                        // application.
                        ShellApplication.getInstance().releaseResources();
                        LubesResponse errorResponse = new LubesResponse();
                        errorResponse = fillErrorResponse(context, t, errorResponse);
                        // Only network failures keep the filled response. Other throwables replace
                        // it with the generic error title and the noNearByStationFound message, so
                        // the throwable's own message is not shown.
                        if (t instanceof IOException) {
                            result.postValue(new Event<>(
                                    Resource.error("", errorResponse)));
                        } else {
                            result.postValue(new Event<>(Resource.error(
                                    "", new LubesResponse(context.getString(com.amplifyframework.core.R.string.error), context.getString(R.string.noNearByStationFound)))));
                        }
                    }
                });

        return result;
    }

    /**
     * Loads the list of lubricants.
     *
     * @return a LiveData of the result
     */
    public LiveData<Event<Resource<LubesResponse>>> loadLubesList(final LubesRequestBody brandRequestBody) {
        // Same flow as loadLubricantByBrandModel but calls getLubesList; online calls must also
        // come from the main thread because of the synchronous loading event.
        final MutableLiveData<Event<Resource<LubesResponse>>> result = new MutableLiveData<>();

        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(
                    context.getString(R.string.network_error_title),
                    new LubesResponse(context.getString(R.string.network_error_title),
                            context.getString(R.string.network_error_description)))));
            return result;
        }

        result.setValue(new Event<>(Resource.loading(null)));

        apiService.getLubesList(brandRequestBody)
                .enqueue(new retrofit2.Callback<LubesApiResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<LubesApiResponse> call,
                                           Response<LubesApiResponse> response) {
                        if (response.isSuccessful()) {
                            LubesApiResponse apiResponse = response.body();

                            if ((null != apiResponse) && apiResponse.getStatusCode() == 200) {
                                // The list also receives the add placeholder at index 0 on
                                // success.
                                apiResponse.getLubesList().add(0, new Lubes("", context.getString(R.string.add), "", false));
                                result.postValue(new Event<>(Resource.success(new LubesResponse(apiResponse.getLubesList()))));
                            } else {
                                LubesResponse lubesResponse = new LubesResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                                result.postValue(new Event<>(Resource.error(
                                        context.getString(R.string.somethingErrMsg),
                                        lubesResponse)));
                            }
                        } else {
                            LubesResponse lubesResponse = new LubesResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                            result.postValue(new Event<>(Resource.error(
                                    context.getString(R.string.somethingErrMsg),
                                    lubesResponse)));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<LubesApiResponse> call,
                                          Throwable t) {
                        ShellApplication.getInstance().releaseResources();
                        LubesResponse errorResponse = new LubesResponse();
                        errorResponse = fillErrorResponse(context, t, errorResponse);
                        // Network failures keep the filled response, while other throwables get
                        // the generic title and noNearByStationFound text.
                        if (t instanceof IOException) {
                            result.postValue(new Event<>(
                                    Resource.error("", errorResponse)));
                        } else {
                            result.postValue(new Event<>(Resource.error(
                                    "", new LubesResponse(context.getString(com.amplifyframework.core.R.string.error), context.getString(R.string.noNearByStationFound)))));
                        }
                    }
                });

        return result;
    }
}
