/*
 * Exposes the profile repository's profile stream as the history result, with no transformation;
 * the screen reads the points history out of each profile event.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * The points history screen's view model: the history is the member profile's (its points
 * history list).
 */
public class EarnedHistoryViewModel extends ViewModel {

    private final ProfileRepository profileViewModel;

    public EarnedHistoryViewModel(ProfileRepository profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    public LiveData<Event<Resource<CountryData>>> getHistoryResult() {
        // No copy or mapping is made; what getProfile returns is passed straight on.
        return profileViewModel.getProfile();
    }
}
