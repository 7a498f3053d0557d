/*
 * Runs an OAuth sign-in page in a WebView and returns the authorization code to the caller. It
 * reads the start URL and the title from intent extras, then clears all cookies so no earlier
 * session carries over before the page loads. Every URL the WebViewClient sees, whether at page
 * start or on an SSL error, is checked against a "/?code=" pattern. On a match, the code query
 * parameter goes into the result under "arg_auth_code" with RESULT_OK and the activity finishes.
 */
package com.bellano.dorvono.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bellano.dorvono.R;

import java.util.regex.Pattern;

import timber.log.Timber;

public class OAuthActivity extends BaseActivity {
    @BindView(R.id.oauth_webview)
    WebView webView;
    /**
     * Matched with find(), so the pattern may appear anywhere in the URL: ".../callback/?code=abc"
     * matches, while ".../callback?code=abc" does not, because the slash before the question mark
     * is required.
     */
    String regex = "/\\?code=(.*)";
    Pattern regexPattern;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth);
        Timber.d("Called onCreate");

        final String url = getIntent().getStringExtra("arg_auth_url");
        final String redirectUri = getIntent().getStringExtra("arg_auth_redirect_uri");
        String title = getIntent().getStringExtra("oauth_activity_title");
        Timber.d("onCreate Title: %s", title);
        setTitle(title);
        // The pattern must be compiled before any page loads, because the client checks
        // regexPattern on every page start.
        regexPattern = Pattern.compile(regex);

        CookieManager cookieManager = CookieManager.getInstance();
        // On API 21 and later, cookie removal is asynchronous, so the page is loaded inside the
        // callback and starts only after the cookies are gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    prepareWebView();
                    webView.loadUrl(url);
                }
            });
        } else {
            // Older APIs remove cookies synchronously, so the page can be loaded right away.
            cookieManager.removeAllCookie();
            prepareWebView();
            webView.loadUrl(url);
        }
    }

    /**
     * Enables JavaScript and installs the client that watches each URL for the authorization code.
     */
    private void prepareWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Timber.d("onPageStarted: Started url: " + url);
                handleYahooRedirection(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The URL from a failed SSL load is still checked, so a redirect to the callback
                // address yields its code even when that page cannot load.
                super.onReceivedSslError(view, handler, error);
                Timber.d("onReceivedSslError: Started url: " + error.getUrl());
                handleYahooRedirection(error.getUrl());
            }
        });
    }
    
    private void prepareWebView(String redirectUri) {
        final Pattern regexPatten = Pattern.compile(redirectUri + regex);
        webView.getSettings().getJavaScriptEnabled();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Timber.d("onPageStarted: Started url: " + url);
                if (regexPatten.matcher(url).find()) {
                    String code = Uri.parse(url).getQueryParameter("code");
                    Timber.d("onPageStarted: Found match: " + code);
                    Intent data = new Intent();
                    data.putExtra("arg_auth_code", code);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }


    /**
     * A URL that does not match leaves the page flow untouched. For ".../cb/?code=abc",
     * getQueryParameter returns the decoded value "abc", which is passed back, and finish() ends
     * the activity.
     */
    public void handleYahooRedirection(String url) {
        if (regexPattern.matcher(url).find()) {
            String code = Uri.parse(url).getQueryParameter("code");
            Timber.d("handleYahooRedirection: Found match: " + code);
            Intent data = new Intent();
            data.putExtra("arg_auth_code", code);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
