package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class EarnedHistoryViewModelFactory implements ViewModelProvider.Factory {

    private final ProfileViewModel profileViewModel;

    public EarnedHistoryViewModelFactory(ProfileViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new EarnedHistoryViewModel(profileViewModel);
    }
}
