/*
 * Hosts a title bar at the top of a WebView and a footer below the page content, both as
 * absolutely placed child views. Drawing is shifted down by the part of the title bar that is
 * still visible. drawChild keeps both children pinned to the horizontal scroll. After each page
 * load, injected JavaScript measures the document and calls setContentHeight through the "android"
 * interface, which caches that height and then adds or moves the footer. Zoom changes move the
 * footer to the content height times the new scale.
 */
package com.bellano.dorvono.ui.views.emailviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

public class TitleBarWebView extends NestedWebView implements TitleBarDelegate {

    private static final String TAG = "TitleBarWebView";
    private Rect mClipBounds = new Rect();
    private Matrix mMatrix = new Matrix();

    boolean mTouchMove;
    View mTitleBar;
    int mTitleBarOffs;
    /**
     * Gate for TouchBlockView: while this is false, that view refuses every touch event.
     */
    boolean mTouchInTitleBar;

    public TitleBarWebView(Context context) {
        super(context);
        init();
    }

    public TitleBarWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public TitleBarWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    int getViewHeight() {
        return getViewHeightWithHeaderAndFooter() - getVisibleTitleHeight();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    /**
     * Example: with a 120 px title bar, scrollY 50 gives 70 and scrollY 200 gives 0. An
     * over-scroll to -30 counts as 0, giving the full 120.
     */
    public int getVisibleTitleHeight() {
        // need to restrict mScrollY due to over scroll
        return Math.max(getTitleHeight() - Math.max(0, getScrollY()), 0);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Offsetting by getScrollX() minus left moves each child's left edge to the current
        // horizontal scroll, so it stays in view while the page scrolls sideways.
        if (child == mTitleBar) {
            mTitleBar.offsetLeftAndRight(getScrollX() - mTitleBar.getLeft());
        } else if (child == footerView) {
            footerView.offsetLeftAndRight(getScrollX() - footerView.getLeft());
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * The page is translated down by the visible title height. In the clip, sx holds the vertical
     * scroll and w the horizontal one. save and restore keep the translation and clip from
     * reaching later drawing.
     */
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.save();

        if (mTitleBar != null) {
            int sx = getScrollY();
            int w = getScrollX();
            canvas.translate(0, getVisibleTitleHeight());
            // clip to the part that won't be covered by TitleBar
            mClipBounds.top = -sx;
            mClipBounds.left = w;
            mClipBounds.right = w + getWidth();
            mClipBounds.bottom = sx + getHeight() + getFooterHeight();
            canvas.clipRect(mClipBounds);
        }

        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Example: a 100 px title bar at scrollY -20 moves t down by 20 for the over-scroll and by 100
     * for the fully visible bar.
     */
    @Override
    protected void onDrawVerticalScrollBar(Canvas canvas, Drawable scrollBar, int l, int t,
                                           int r, int b) {
        // need to recalculate scrollbar's location due to scrolling
        int sy = getScrollY();
        if (sy < 0) {
            // when over scroll, t needs to remove out-scroll part first
            t -= sy;
        }
        t += getVisibleTitleHeight();
        scrollBar.setBounds(l, t, r, b);
        scrollBar.draw(canvas);
    }

    public int getTitleHeight() {
        return null != mTitleBar ? mTitleBar.getHeight() : 0;
    }

    private int getViewHeightWithTitle() {
        return getViewHeightWithHeaderAndFooter() - getFooterHeight();
    }

    /**
     * A non-zero footerHeight from setFooterView wins. Otherwise the footer view's measured height
     * is used, or 0 when there is no footer.
     */
    public int getFooterHeight() {
        int footerHeight = this.footerHeight;
        if (footerHeight == 0) {
            footerHeight = footerView != null ? footerView.getHeight() : 0;
        }
        return footerHeight;
    }

    public int getHeaderAndFooterHeight() {
        return getTitleHeight() + getFooterHeight();
    }

    private int getViewHeightWithHeaderAndFooter() {
        int h = getHeight();
        return (isHorizontalScrollBarEnabled() && !overlayHorizontalScrollbar()) ?
                h - getHorizontalScrollbarHeight() : h;
    }

    /**
     * The first non-zero height is cached and kept until setContentHeight replaces it. A zero
     * result is not cached, so the next call asks again.
     */
    @Override
    public int getContentHeight() {
        if (contentHeight == 0)
            contentHeight = super.getContentHeight();
        return contentHeight;
    }



    /**
     * Exposes this object to page JavaScript as "android", so pages can call setContentHeight.
     */
    private void init() {
        addJavascriptInterface(this, "android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The largest of five body and document-element measures is taken, so the footer
                // lands below all content.
                String js = "var body = document.body,\n" +
                        "    html = document.documentElement;\n" +
                        "\n" +
                        "var height = Math.max( body.scrollHeight, body.offsetHeight, \n" +
                        "                       html.clientHeight, html.scrollHeight, html.offsetHeight );";

                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript(js + "android.setContentHeight(height);", null);
                } else {
                    loadUrl("javascript: " + js + "android.setContentHeight(height);");
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                // Example: a contentHeight of 1500 at newScale 1.5 puts the footer at y 2250.
                if (oldScale != newScale) {
                    //ZOOM CALLBACK
                    if (footerView != null && footerAdded) {
                        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) footerView.getLayoutParams();
                        int posY = (int) (contentHeight * newScale);
                        params.y = posY;
                        footerView.setLayoutParams(params);
                    }
                }
            }
        });

        gestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                if (footerView == null || !footerAdded) {
                    return false;
                }
                final AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) footerView.getLayoutParams();
                layoutParams.y = (int) (contentHeight * getScale());
                footerView.setLayoutParams(layoutParams);
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
    }

    ScaleGestureDetector gestureDetector;

    View footerView;
    int footerHeight;
    /**
     * Document height reported by JavaScript, or by the WebView until then. 0 means it is not
     * known yet.
     */
    int contentHeight;
    /**
     * Set once the footer is scheduled for adding. setContentHeight uses it to choose between
     * moving the footer and retrying setFooterView.
     */
    boolean footerAdded;

    /**
     * Passing the current view does nothing, and passing null removes the bar. A view that already
     * has a parent is detached first, since addView throws for such a view. The new view is added
     * at (0,0), full width, with its height wrapped.
     */
    public void setEmbeddedTitleBar(final View v) {
        if (mTitleBar == v)
            return;
        if (mTitleBar != null)
            removeView(mTitleBar);
        if (v != null && v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        if (v != null)
            addView(v, new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        mTitleBar = v;
    }

    /**
     * The footer is added only once the content height is known. With height 0 the view is just
     * stored, and setContentHeight calls this method again later. Example: a title height of 80
     * and content of 1500 put the footer at y 1580.
     */
    public void setFooterView(final View v, int footerHeight) {
        if (footerView != null && footerAdded)
            removeView(footerView);
        this.footerHeight = footerHeight;
        if (v != null) {
            int height = getContentHeight();
            final float scale = getResources().getDisplayMetrics().density;

            final int y = getTitleHeight() + height;
            if (height != 0) {
                footerAdded = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (v != null && v.getParent() != null) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }
                        addView(v, new AbsoluteLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, footerHeight, 0, y));
                    }
                });
                // Pads the bottom of the document element by footerHeight px, so the end of the
                // page can scroll clear of the footer.
                String js = "var body = document.body,\n" +
                        "    html = document.documentElement;\n" +
                        "\n" +
                        "var height = Math.max( body.scrollHeight, body.offsetHeight, \n" +
                        "                       html.clientHeight, html.scrollHeight, html.offsetHeight );" +
                        "document.documentElement.style.paddingBottom = '" + footerHeight + "px';";
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript(js, null);
                } else {
                    loadUrl("javascript: " + js);
                }
            }
        }
        footerView = v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees each event first. Its result is ignored, and the WebView still
        // handles the event.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class TouchBlockView extends FrameLayout {
        public TouchBlockView(Context context) {
            super(context);
        }

        public boolean dispatchTouchEvent(MotionEvent event) {
            if (!mTouchInTitleBar)
                return false;
            final int action = event.getAction() & MotionEvent.ACTION_MASK;
            if ((action == MotionEvent.ACTION_UP)
                    || (action == MotionEvent.ACTION_CANCEL)) {
                mTouchInTitleBar = false;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * JavaScript bridge calls arrive off the UI thread, so the work is posted, and height is
     * truncated to int. An added footer is moved; otherwise adding it is retried with the stored
     * view and height.
     */
    @JavascriptInterface
    public void setContentHeight(final float height) {
        post(new Runnable() {
            @Override
            public void run() {
                contentHeight = (int) height;
                if (footerView != null && footerAdded) {
                    updateFooterPosition();
                } else if (!footerAdded) {
                    setFooterView(footerView, footerHeight);
                }
            }
        });
    }

    /**
     * When the runnable runs, it sets the footer's top to contentHeight plus the title height.
     */
    private void updateFooterPosition() {
        post(new Runnable() {
            @Override
            public void run() {
                final AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) footerView.getLayoutParams();
                layoutParams.y = contentHeight + getTitleHeight();
                footerView.setLayoutParams(layoutParams);
            }
        });
    }

    public void onSetEmbeddedTitleBar(final View v) {

    }
}
