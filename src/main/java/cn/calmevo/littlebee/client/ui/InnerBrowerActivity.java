/*
 * Shows a URL or an HTML string, passed in the "inner_url" extra, inside a WebView. initViews
 * configures the WebView before loading anything, so the settings and clients are in place for the
 * first request. A chrome client drives the progress bar. A view client keeps link navigation
 * inside this WebView, turns on deferred image loading when a page finishes, and cancels loads
 * that hit certificate errors.
 */
package cn.calmevo.littlebee.client.ui;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;

/**
 * 应用内置浏览器
 */
@SuppressLint("SetJavaScriptEnabled")
public class InnerBrowerActivity extends NoParentNavActivity {

    @InjectView(R.id.wv_inner_brower)
    WebView    webView;

    @InjectView(R.id.pb_webview_load_progress)
    ProgressBar    mProgressBar;


    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_inner_brower;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inner_brower;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must run before loadInnerUrl; loading first would fetch the page without the cache mode,
        // JavaScript setting and clients set up there.
        configureWebView();
        loadInnerUrl();
    }

    private void loadInnerUrl() {
        String innerUrl = getIntent().getStringExtra("inner_url");
        if (!TextUtils.isEmpty(innerUrl)) {
            // matches() requires the whole string to fit the URL pattern, so text such as
            // "<p>Hi</p>" fails and goes to the HTML branch.
            if (Patterns.WEB_URL.matcher(innerUrl).matches()) {
                webView.loadUrl(innerUrl);
            } else {
                webView.loadDataWithBaseURL("", innerUrl, "text/html", "UTF-8", "");
            }
        } else {
            // A null or empty extra leaves nothing to show, so the overridden finish below runs
            // while initViews is still in progress.
            finish();
        }
    }

    private void configureWebView() {
        webView.removeJavascriptInterface("searchBoxJavaBredge_");
        final WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // From KITKAT on, images load with the page; below it they stay off until onPageFinished
        // enables them, so text appears first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // Hides the bar only when newProgress equals the bar's max, e.g. 100 of a max of
                // 100.
                if(newProgress == mProgressBar.getMax()) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView, then returns true to mark the URL as
                // already handled.
                view.loadUrl(url);
                return true;
            }

            // refuse to load pages with certificate errors
            @Override
            public void onReceivedSslError(WebView view, @NonNull SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

}
