/*
 * Turns two Retrofit calls into one-shot LiveData streams of Event-wrapped Resource values. Each
 * fetch creates its own MutableLiveData, sets LOADING on it at once, enqueues the call and returns
 * the LiveData before the reply arrives; the callback later posts one SUCCESS or ERROR. Errors
 * always carry a response object holding a title and description, so observers can show a message
 * even when the call never reached the server. The Context is used only to read localized
 * messages, and decodePolyline turns the route reply's encoded points into coordinates.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Station-locator repository over the station-locator ApiService (ShellApplication.getStationLocator).
 * fetchClosestN asks GET stations/ for the stations near the given query (latitude, longitude,
 * radius and filters). fetchAlongRoute asks POST stationsalongroute/ for the route between two
 * points and the stations along it.
 */
public class StationRepository {
    private final Context context;
    private final ApiService apiService;

    public StationRepository(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * Posts loading, then the stations as a ClosestNResponse, or an error with a title and
     * description (noNearByStationFound when no station is near).
     */
    public LiveData<Event<Resource<ClosestNResponse>>> fetchClosestN(Map<String, String> parameters) {
        final MutableLiveData<Event<Resource<ClosestNResponse>>> result = new MutableLiveData<>();
        // setValue publishes LOADING synchronously, so the caller must be on the main thread; the
        // callbacks use postValue instead.
        result.setValue(new Event<>(Resource.loading(null)));
        apiService.getClosest35(parameters).enqueue(new Callback<StationLocator>() {
            @Override
            public void onResponse(Call<StationLocator> call, Response<StationLocator> response) {
                StationLocator stations = response.body();
                // An HTTP success whose data list is null or empty is reported as an error, not as
                // an empty success. This test must come before the success branch, which would
                // otherwise accept the empty list.
                if (response.isSuccessful() && stations != null && (stations.getData() == null || stations.getData().isEmpty())) {
                    String none = context.getString(R.string.noNearByStationFound);
                    result.postValue(new Event<>(Resource.error(none, new ClosestNResponse("", none))));
                } else if (response.isSuccessful() && stations != null) {
                    result.postValue(new Event<>(Resource.success(new ClosestNResponse(stations))));
                } else {
                    // Non-2xx replies, and 2xx replies with no body, become errors titled with the
                    // HTTP status as text. For example, a 404 gives the title "404" and the status
                    // message as description.
                    result.postValue(new Event<>(Resource.error(response.message(),
                            new ClosestNResponse(String.valueOf(response.code()), response.message()))));
                }
            }

            @Override
            public void onFailure(Call<StationLocator> call, Throwable t) {
                // An IOException means the request did not complete at the transport level, so the
                // localized network title and description replace its message. Any other throwable
                // uses its message, which may be null, for both.
                ClosestNResponse error = t instanceof IOException
                        ? new ClosestNResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))
                        : new ClosestNResponse(t.getMessage(), t.getMessage());
                result.postValue(new Event<>(Resource.error(error.getDescription(), error)));
            }
        });
        return result;
    }

    /**
     * Posts loading, then the route's points (decoded from the route's encoded polyline) with the
     * reply, or an error with a title and description.
     */
    public LiveData<Event<Resource<AlongRouteGenericResponse>>> fetchAlongRoute(AlongRouteRequest request) {
        final MutableLiveData<Event<Resource<AlongRouteGenericResponse>>> result = new MutableLiveData<>();
        result.setValue(new Event<>(Resource.loading(null)));
        apiService.getAlongRoute(request).enqueue(new Callback<AlongRouteResponse>() {
            @Override
            public void onResponse(Call<AlongRouteResponse> call, Response<AlongRouteResponse> response) {
                AlongRouteResponse route = response.body();
                // A reply without a route is an error even on HTTP 200, so a 200 body with no
                // route is titled "200"; on success the decoded points and the whole reply travel
                // together.
                if (response.isSuccessful() && route != null && route.getRoute() != null) {
                    List<LatLng> points = decodePolyline(route.getRoute().getPoints());
                    result.postValue(new Event<>(Resource.success(new AlongRouteGenericResponse(points, route))));
                } else {
                    result.postValue(new Event<>(Resource.error(response.message(),
                            new AlongRouteGenericResponse(String.valueOf(response.code()), response.message()))));
                }
            }

            @Override
            public void onFailure(Call<AlongRouteResponse> call, Throwable t) {
                AlongRouteGenericResponse error = t instanceof IOException
                        ? new AlongRouteGenericResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))
                        : new AlongRouteGenericResponse(t.getMessage(), t.getMessage());
                result.postValue(new Event<>(Resource.error(error.getDescription(), error)));
            }
        });
        return result;
    }

    /**
     * Decodes an encoded polyline (5-digit precision): each coordinate is the zig-zag, 5-bit
     * chunked difference from the previous one. Null or empty text gives an empty list.
     */
    static List<LatLng> decodePolyline(String encoded) {
        // Worked example: for "A@", 'A' is 65 and gives chunk 2 with no continuation bit, value 2,
        // even, so the delta is 1. '@' is 64 and gives chunk 1, odd, so the delta is ~0 = -1. The
        // point is (0.00001, -0.00001).
        List<LatLng> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        int index = 0;
        // lat and lng are running sums in units of 1e-5 degrees, because each pair is a change
        // from the previous point; they must persist across loop iterations.
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int value = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    value |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                delta[k] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
