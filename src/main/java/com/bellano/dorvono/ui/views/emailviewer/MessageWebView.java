/*
 * Sets up a WebView for showing message bodies and loads them as HTML. configure sets scrolling,
 * zoom, caching, JavaScript and image loading, and its overload also embeds a title bar through
 * the parent class. setHtml changes a page's fixed viewport width to the device width and switches
 * to wide-viewport overview mode. It then hands the page to setText, which wraps it in a full HTML
 * document and loads it. A registered WebViewScrollCallback is told when a vertical over-scroll is
 * clamped away from the top.
 */
package com.bellano.dorvono.ui.views.emailviewer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

public class MessageWebView extends TitleBarWebView {

    public MessageWebView(Context context) {
        super(context);
    }

    public MessageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing true stops the WebView from fetching any network resources. configure always resets
     * this to false.
     */
    public void blockNetworkData(boolean shouldBlock) {
        this.getSettings().setBlockNetworkLoads(shouldBlock);
    }

    /**
     * clearView and clearCache(true) drop any previous page and its cached resources, including
     * files on disk, before the settings are applied.
     */
    public void configure() {
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setLongClickable(true);
        clearView();
        clearCache(true);

        WebSettings settings = getSettings();
        WebSettings.RenderPriority priority;
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Built-in zoom is turned on just above, so this only decides whether the on-screen zoom
        // buttons appear as well.
        disableDisplayZoomControls();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        priority = WebSettings.RenderPriority.HIGH;

        settings.setRenderPriority(priority);
        setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

        blockNetworkData(false);
    }

    public void configure(View titleBar) {
        configure();
        setEmbeddedTitleBar(titleBar);
    }

    /**
     * The zoom buttons are shown only on devices that report neither multitouch feature; where
     * pinch is available they stay hidden.
     */
    private void disableDisplayZoomControls() {
        PackageManager pm = getContext().getPackageManager();
        boolean hasMultiTouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                || pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);
        getSettings().setDisplayZoomControls(!hasMultiTouch);
    }

    public void setText(String txt) {
        loadDataWithBaseURL("http://", "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Security-Policy\" content=\"script-src 'none'; object-src 'none'\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head>"
                + "<body style=\"margin: 0; padding: 16px 16px 16px 16px;\">" + txt + "</body>"
                + "</html>", "text/html", "utf-8", null);
        resumeTimers();
    }

    public void setHtml(String html) {
        // Example: for content="width=600, initial-scale=1", ind points at the c of content and
        // ind2 at the closing quote. The whole attribute becomes content="width=device-width",
        // which also drops initial-scale. If no closing quote follows, html is left unchanged.
        if (html.contains("content=\"width")) {

            String key = "content=\"width";

            int ind = html.indexOf(key);
            int ind2 = html.indexOf('"', ind + key.length());

            if (ind != -1 && ind2 != -1) {
                String fullkey = html.substring(ind, ind2 + 1);

                html = html.substring(0, ind) + "content=\"width=device-width\"" + html.substring(ind + fullkey.length());
            }
        }

        // Wide viewport with overview mode and an initial scale of 100 percent fit the page to the
        // screen width before setText loads it.
        final WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setInitialScale(100);
        setText(html);
    }

    private WebViewScrollCallback scrollCallback;

    public WebViewScrollCallback getScrollCallback() {
        return scrollCallback;
    }

    public void setScrollCallback(WebViewScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * onEndReached fires only when the vertical scroll is clamped while scrollY is above zero,
     * that is, at the bottom edge and not the top.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        computeVerticalScrollRange();
        int viewHeightWithHeaderAndFooter = getHeight();
        int viewHeightWithoutHeaderBarOrFooter = viewHeightWithHeaderAndFooter - getTitleHeight();

        //End reach callback

        if (clampedY && scrollY > 0) {
            if (scrollCallback != null) {
                scrollCallback.onEndReached();
            }
        }
    }

    public interface WebViewScrollCallback {
        void onEndReached();
    }
}
