/*
 * Runs a web game in a WebView and hands its outcome back to the screen that started this
 * activity. onCreate reads the game URL, category, notification id and sub from the intent, and
 * then setupWebView loads the page with a client that inspects each navigation. When a navigation
 * reaches the result page, handleUrl reads the points and the won flag from its URL, and
 * finishWithResult returns them with result code 1002 and closes the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification.game

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import unnamed.ActivityGameBinding
import unnamed.ClickPresenter

class GameActivity : ShellBaseActivity(), ClickPresenter {

    private var binding :ActivityGameBinding? = null
    /**
     * Shown as the toolbar header, and an empty string when the extra is absent.
     */
    private lateinit var gameCategory: String
    private var gameUrl: String = ""
    private var notificationId: String = ""
    private var subId: String = ""

    override fun onClick(view: View?, data: Any?, extra: Any?) {
        when (view?.id) {
            R.id.toolbar_back -> onBackPressed()
        }
    }

    /**
     * Never steps back through WebView history. It closes at once as a loss with "0" points and
     * game_back true, so the caller can tell an abandoned game from a played loss.
     */
    override fun onBackPressed() {
        finishWithResult(false, "0", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game)
        setContentView(binding?.root)

        // Missing extras become empty strings, so the URL built later never holds the text "null".
        intent?.let {
            gameCategory = it.getStringExtra("gameCategory") ?: ""
            gameUrl = it.getStringExtra("gameUrl") ?: ""
            notificationId = it.getStringExtra("notificationId") ?: ""
            subId = it.getStringExtra("sub") ?: ""
        }
        setupWebView()
        binding?.presenter = this
        binding?.header = gameCategory
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val apiService = ShellApplication.getInstance()
        apiService.clearStationCaches()
        val webView = binding?.content

        // The '&' separators expect gameUrl to already carry a query string. For example, "g?x=1"
        // with sub "7" and notificationId "42" gives "g?x=1&sub=7&notificationId=42".
        val finalUrl = gameUrl + "&sub=" + subId + "&notificationId=" + notificationId

        webView?.loadUrl(finalUrl)

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.loadsImagesAutomatically = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.useWideViewPort = true

        // Captured so that every client callback routes through handleUrl with this same WebView.
        val loadedView = webView
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding?.pBar?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding?.pBar?.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)

                // Result pages are also caught when they start loading, so the activity finishes
                // even when the override callbacks do not see that navigation.
                if (url != null && isResultUrl(url)) {
                    loadedView?.let { wv ->
                        handleUrl(wv, url)
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Toast.makeText(view?.context, error.toString(), Toast.LENGTH_SHORT).show()
            }

            // This overload takes a plain URL string, and the one below takes a request; both give
            // the decision to handleUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                loadedView?.let {
                    return handleUrl(it, url)
                }
                return false
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                loadedView?.let {
                    return handleUrl(it, request.url.toString())
                }
                return false
            }

        }
        webView?.canGoForward()
    }

    /**
     * Returns true for ordinary URLs after loading them into the same view itself. For a result
     * URL it stops the load, reads points (default "0"), finishes the activity and returns false.
     * For example, "ScratchCard/result.html?won=true&points=50" gives finishWithResult(true, "50",
     * false).
     */
    private fun handleUrl(view: WebView, url: String): Boolean {
        var points = ""
        if (isResultUrl(url)) {
            view.stopLoading()
            val uri = Uri.parse(url)
            points = uri.getQueryParameter("points") ?: "0"

            // This is a case-insensitive substring test, so any result URL without "won=true" is
            // reported as a loss.
            if (url.contains("won=true", ignoreCase = true)) {
                finishWithResult(true, points, false)
            } else if (url.contains("won=false", ignoreCase = true)) {
                finishWithResult(false, points, false)
            } else {
                finishWithResult(false, points, false)
            }
            return false
        } else {
            view.loadUrl(url)
            return true
        }
    }


    private fun isResultUrl(url: String): Boolean {
        // The match is a case-insensitive substring, so the marker counts wherever it appears in
        // the URL.
        return url.contains("ScratchCard/result.html?won", ignoreCase = true)
    }


    private fun finishWithResult(
        gameResult: Boolean,
        points: String,
        isNeedToBack: Boolean,
    ) {
        val resultIntent = Intent().apply {
            putExtra("gameResult", gameResult)
            putExtra("game_points", points)
            putExtra("game_back", isNeedToBack)
        }

        // The caller receives result code 1002 with the extras gameResult, game_points and
        // game_back.
        setResult(1002, resultIntent)
        finish()
    }

    companion object
}
