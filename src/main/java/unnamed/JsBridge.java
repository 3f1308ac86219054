/*
 * Exposes a single method to JavaScript in a WebView and forwards each string it receives to the
 * listener supplied at construction.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class JsBridge {

    private final ResultListener resultListener;

    public JsBridge(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The annotation makes the method callable from page script; WebView invokes it on a
     * background thread, not the UI thread.
     */
    @JavascriptInterface
    public void returnResultToJava(String result) {
        resultListener.onResult(result);
    }

}
