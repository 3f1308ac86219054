/*
 * loadWebPage returns its own LiveData, which is set right away with either a network error or
 * LOADING. Later states come from a WebViewClient installed on the given WebView. Each state is
 * wrapped in an Event, so an observer can act on each state once. setValue is used throughout, so
 * calls must come from the main thread; the WebViewClient callbacks also run there. loadWebContent
 * adds nothing and goes straight through loadWebPage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Loads a web page into a WebView and reports its progress: LOADING when the page starts, SUCCESS
 * when it has finished, ERROR (with the message to show) when the main page fails or there is no
 * connection.
 */
public class ConfigProvider {

    private final Context context;

    public ConfigProvider(Context context) {
        this.context = context;
    }

    /**
     * A content page (terms, privacy, survey) shown in the app's own web screen.
     */
    public LiveData<Event<Resource<Status>>> loadWebContent(String url, WebView webView) {
        return loadWebPage(url, webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public LiveData<Event<Resource<Status>>> loadWebPage(String url, WebView webView) {
        MutableLiveData<Event<Resource<Status>>> result = new MutableLiveData<>();
        // The connection is checked before the WebView is touched, so while offline its settings
        // and client stay as they were and only the error is returned.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.error(context.getString(R.string.network_error_description), Status.ERROR)));
            return result;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Replaces any client set on this WebView before. The callbacks write to this call's
        // result only, so later page loads in the same WebView are reported here until another
        // call installs a new client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                result.setValue(new Event<>(Resource.loading(Status.LOADING)));
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                result.setValue(new Event<>(Resource.success(Status.SUCCESS)));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts and other sub-resources are ignored; only a failure
                // of the page itself produces ERROR.
                if (request.isForMainFrame()) {
                    result.setValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), Status.ERROR)));
                }
            }
        });
        // LOADING is set before loadUrl, so an observer that attaches at once already sees it,
        // even before onPageStarted fires.
        result.setValue(new Event<>(Resource.loading(Status.LOADING)));
        webView.loadUrl(url);
        return result;
    }
}
