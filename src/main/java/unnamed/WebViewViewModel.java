/*
 * ViewModel that passes web content loading requests straight to its ConfigProvider and keeps no
 * state of its own.
 */
package unnamed;

import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

public class WebViewViewModel extends ViewModel {

    private final ConfigProvider repository;

    public WebViewViewModel(ConfigProvider dataManager)
    {
        repository = dataManager;
    }

    /**
     * Returns the provider's LiveData unchanged; the string and WebView are forwarded as given.
     */
    public LiveData<Event<Resource<Status>>> loadContent(String str, WebView webView) {
        return repository.loadWebContent(str, webView);
    }
}
