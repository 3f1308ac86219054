/*
 * ViewModelProvider factory whose create builds a WebViewViewModel from the ConfigProvider given
 * at construction and casts it, unchecked, to the requested type T.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class RepositoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ConfigProvider repository;

    public RepositoryViewModelFactory(ConfigProvider configProvider) {
        this.repository = configProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> clazz) {
        return (T) new WebViewViewModel(this.repository);
    }
}
