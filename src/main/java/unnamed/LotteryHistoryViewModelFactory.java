/*
 * Hands the lottery history screen a LotteryHistoryViewModel built from one repository and the
 * application.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

public class LotteryHistoryViewModelFactory implements ViewModelProvider.Factory {

    private final ShellApplication application;
    private final LotteryRepository repository;

    public LotteryHistoryViewModelFactory(ShellApplication application, LotteryRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so only LotteryHistoryViewModel
        // requests may use this factory. The repository is passed first, then the application.
        return (T) new LotteryHistoryViewModel(repository, application);
    }
}
