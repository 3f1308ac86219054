/*
 * Android view model that carries barcode detection state to observers. stateLiveData holds the
 * current DetectionState, confirmEvent and searchEvent carry events, and resultLiveData holds the
 * latest Barcode. start raises the active flag and empties the set of detected ids, stop only
 * lowers the flag, and setState publishes a state.
 */
package unnamed;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.mlkit.vision.barcode.common.Barcode;

public class DetectionViewModel extends AndroidViewModel {
    /**
     * Stages published through stateLiveData by setState.
     */
    public enum DetectionState {
        NOT_STARTED, DETECTING, DETECTED, CONFIRMING, CONFIRMED, SEARCHING, SEARCHED
    }

    public final MutableLiveData<DetectionState> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> confirmEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> searchEvent = new MutableLiveData<>();
    public final MutableLiveData<Barcode> resultLiveData = new MutableLiveData<>();

    private final Set<Integer> detectedIds = new HashSet<>();

    private boolean active = false;

    public DetectionViewModel(Application application) {
        super(application);
    }

    public boolean isActive() {
        return active;
    }

    public void stop() {
        active = false;
    }

    public void start() {
        active = true;
        detectedIds.clear();
    }

    public void setState(DetectionState state) {
        if (!state.equals(DetectionState.CONFIRMED) && !state.equals(DetectionState.SEARCHING)) {
            state.equals(DetectionState.SEARCHED);
        }

        // setValue is the main-thread form of MutableLiveData, so setState must be called on the
        // main thread.
        stateLiveData.setValue(state);
    }
}
