/*
 * Shows one tab per page of a ViewPager inside a horizontally scrolling strip. setViewPager
 * registers an internal page listener and builds the tabs. From then on, scroll and selection
 * events move the strip's indicator state and scroll the layout, while every event is also
 * forwarded to the listener set through setOnPageChangeListener. The inner SlidingTabStrip holds
 * the tab views, the selected position and offset, and the colours, and paints the indicator and
 * dividers in onDraw. Tab layout, title view and populater have to be set before populateTabStrip
 * runs for them to apply.
 */
package com.bellano.dorvono.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a {@link ViewPager}: one tab per page titled with the page's title, the selected tab underlined by
 * an indicator that follows the paging, dividers between the tabs. Tabs can come from a custom layout
 * ({@link #setCustomTabView(int, int)}), be adjusted per position ({@link TabPopulater}) and be coloured per
 * position ({@link TabColorizer}). {@link #populateTabStrip()} builds the tabs again (e.g. after a badge count or
 * the selected page changed).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colours of the strip per tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);

        int getTextColor(int position);
    }

    /**
     * Adjusts a tab view once it is created.
     */
    public interface TabPopulater {
        View getCustomTabView(View view, int position);
    }

    /**
     * How much of the previous tab stays visible when a later tab is scrolled into view, in dp.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    private final int titleOffset;
    /**
     * Zero means no custom tab layout, so default TextView tabs are created.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    private TabPopulater tabPopulater;
    private TabColorizer tabColorizer;
    private final SlidingTabStrip tabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Converted to pixels once: 24 dp at density 2 gives 48 px.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        // Together with setFillViewport, the strip stretches to the full width when the tabs are
        // narrower than the screen.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Colours the indicator, dividers and tab titles per position; replaces the colours set with
     * {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)}.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        // The layout keeps the colorizer for the text colours, and the strip keeps it for the
        // indicator and dividers.
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Colours of the selected-tab indicator, repeated over the tabs.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // The strip clears its colorizer, but the layout's tabColorizer is left set, so rebuilt
        // tabs still take their text colour from it.
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Colours of the dividers between the tabs, repeated over the tabs.
     */
    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    /**
     * The listener gets the page changes of the ViewPager this layout is set up with.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    /**
     * @param layoutResId layout of a tab
     * @param textViewId  id of the TextView in that layout that shows the title
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setCustomTabPopulater(TabPopulater tabPopulater) {
        this.tabPopulater = tabPopulater;
    }

    /**
     * Sets up the tabs for the pages of the ViewPager, which must have its adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs go at once, even when a null pager is passed.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // A new internal listener is added on each call.
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            // Places the indicator on the current page before any scroll event arrives.
            tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
            populateTabStrip();
        }
    }

    /**
     * Builds the tabs (again) from the ViewPager's pages.
     */
    public void populateTabStrip() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        tabStrip.removeAllViews();
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;
            if (tabViewLayoutId != 0) {
                // Inflated against tabStrip without attaching it, so the layout's root params are
                // resolved; addView attaches it later.
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                tabTitleView = tabView.findViewById(tabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            // Falls back to the tab itself as the title when the custom layout has no view with
            // the given id, or for the default tab.
            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
                if (tabColorizer != null) {
                    tabTitleView.setTextColor(tabColorizer.getTextColor(i));
                }
            }
            if (tabPopulater != null) {
                // The populater may return a different view; that returned view is the one that
                // gets the click listener and is added.
                tabView = tabPopulater.getCustomTabView(tabView, i);
            }

            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the viewPager field when clicked, not when the tab was created.
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView, params);
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        // Tabs are built only after setViewPager, so early calls (for example from
        // onAttachedToWindow) must do nothing.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // The first tab at rest stays flush left; every other position pulls back by
            // titleOffset.
            if (tabIndex > 0 || positionOffset > 0) {
                // keep part of the previous tab in view
                targetScrollX -= titleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount > 0 && position >= 0 && position < tabStripChildCount) {
                tabStrip.onViewPagerPageChanged(position, positionOffset);
                View selectedTitle = tabStrip.getChildAt(position);
                // Halfway through paging (offset 0.5) from a 200 px tab, the scroll moves 100 px
                // past that tab's left edge, so the strip follows the finger.
                int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
                scrollToTab(position, extraOffset);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the indicator; a selection
            // made while idle, such as a tab click or a jump without animation, has to place it
            // here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * The row of tabs; draws the selected-tab indicator and the dividers.
     */
    private static class SlidingTabStrip extends LinearLayout {
        private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
        private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33B5E5;
        private static final int DEFAULT_DIVIDER_COLOR = 0x20000000;
        private static final float DEFAULT_DIVIDER_HEIGHT = 0.5f;
        private static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;

        /**
         * The indicator's height in pixels: 3 dp at density 2 gives 6 px.
         */
        private final int selectedIndicatorThickness;
        private final Paint selectedIndicatorPaint;
        private final Paint dividerPaint;
        private final float dividerHeight;

        private int selectedPosition;
        private float selectionOffset;

        private TabColorizer customTabColorizer;
        private int[] indicatorColors = {DEFAULT_SELECTED_INDICATOR_COLOR};
        private int[] dividerColors = {DEFAULT_DIVIDER_COLOR};

        SlidingTabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the indicator and dividers would
            // not be drawn.
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;

            selectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
            selectedIndicatorPaint = new Paint();

            dividerHeight = DEFAULT_DIVIDER_HEIGHT;
            dividerPaint = new Paint();
            dividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
        }

        void setCustomTabColorizer(TabColorizer customTabColorizer) {
            this.customTabColorizer = customTabColorizer;
            invalidate();
        }

        void setSelectedIndicatorColors(int... colors) {
            customTabColorizer = null;
            indicatorColors = colors;
            invalidate();
        }

        void setDividerColors(int... colors) {
            customTabColorizer = null;
            dividerColors = colors;
            invalidate();
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        private int getIndicatorColor(int position) {
            if (customTabColorizer != null) {
                return customTabColorizer.getIndicatorColor(position);
            }
            // Colours repeat over the tabs: with two colours, position 3 gets the second one.
            return indicatorColors[position % indicatorColors.length];
        }

        private int getDividerColor(int position) {
            if (customTabColorizer != null) {
                return customTabColorizer.getDividerColor(position);
            }
            return dividerColors[position % dividerColors.length];
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final int height = getHeight();
            final int childCount = getChildCount();
            // The fraction is clamped to 0..1 of the strip height: 0.5 of 48 px gives 24 px
            // dividers.
            final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);

            // the indicator under the selected tab, sliding and blending towards the next one while paging
            if (childCount > 0 && selectedPosition < childCount) {
                View selectedTitle = getChildAt(selectedPosition);
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                int color = getIndicatorColor(selectedPosition);

                // The last tab has no next tab to slide towards, so its indicator stays put.
                if (selectionOffset > 0f && selectedPosition < (childCount - 1)) {
                    int nextColor = getIndicatorColor(selectedPosition + 1);
                    if (color != nextColor) {
                        color = blendColors(nextColor, color, selectionOffset);
                    }
                    View nextTitle = getChildAt(selectedPosition + 1);
                    // With offset 0.25, a left edge of 0 and the next tab's left edge at 200, the
                    // indicator starts at 50.
                    left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                    right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
                }

                selectedIndicatorPaint.setColor(color);
                canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
            }

            // Centres the dividers vertically: 48 px high with 24 px dividers gives a top of 12.
            int separatorTop = (height - dividerHeightPx) / 2;
            // There is one divider on the right edge of each tab except the last.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                dividerPaint.setColor(getDividerColor(i));
                canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx,
                        dividerPaint);
            }
        }

        /**
         * @param ratio 1 gives color1, 0 gives color2
         */
        private static int blendColors(int color1, int color2, float ratio) {
            // Each channel is a weighted mean; the alpha of both inputs is ignored and the result
            // is always opaque.
            final float inverseRation = 1f - ratio;
            float r = (((color1 >> 16) & 0xff) * ratio) + (((color2 >> 16) & 0xff) * inverseRation);
            float g = (((color1 >> 8) & 0xff) * ratio) + (((color2 >> 8) & 0xff) * inverseRation);
            float b = ((color1 & 0xff) * ratio) + ((color2 & 0xff) * inverseRation);
            return 0xff000000 | ((int) r << 16) | ((int) g << 8) | (int) b;
        }
    }
}
