/*
 * Gives the ViewModelProvider an EarnedHistoryViewModel built on the profile repository passed in.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class EarnedHistoryViewModelFactory implements ViewModelProvider.Factory {

    private final ProfileRepository profileViewModel;

    public EarnedHistoryViewModelFactory(ProfileRepository profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored: whatever class is requested, an EarnedHistoryViewModel is
        // returned.
        return (T) new EarnedHistoryViewModel(profileViewModel);
    }
}
