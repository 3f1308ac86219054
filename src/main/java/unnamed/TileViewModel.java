/*
 * Turns the six tile clicks into one event stream: each handler sets a different string resource
 * id on the same SingleLiveEvent, and the fragment observing getServiceClickEvent acts on it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * View model of the car services screen (car_services_fragment): each tile click sends the label
 * of its service as a string resource, once. The label is what StationLocatorActivity takes in
 * its "car_service_filter" extra and maps to the service's facility code.
 */
public class TileViewModel extends ViewModel {

    /**
     * setValue must run on the main thread, where clicks arrive; while no observer is active, a
     * newer click replaces one not yet delivered.
     */
    private final SingleLiveEvent<Integer> liveServiceClickEvent = new SingleLiveEvent<>();

    public LiveData<Integer> getServiceClickEvent() {
        return liveServiceClickEvent;
    }

    public void onOilChangeClick() {
        liveServiceClickEvent.setValue(R.string.oil_change);
    }

    public void onCarWashClick() {
        liveServiceClickEvent.setValue(R.string.car_wash);
    }

    public void onAirFilterClick() {
        liveServiceClickEvent.setValue(R.string.air_filter);
    }

    public void onTyreClick() {
        liveServiceClickEvent.setValue(R.string.tyres);
    }

    public void onDiagnosticsClick() {
        liveServiceClickEvent.setValue(R.string.diagnostics);
    }

    public void onBrakesClick() {
        liveServiceClickEvent.setValue(R.string.brakes);
    }
}
