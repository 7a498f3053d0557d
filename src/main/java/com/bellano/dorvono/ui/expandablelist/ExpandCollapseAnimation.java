/*
 * Animates a view's layout height between zero and its full height through Animation's
 * applyTransformation. The constructor records the target height and the original layout-params
 * height, zeroes the height for an expand, and makes the view visible so frames can draw. Each
 * frame then sets the height for the current fraction and requests a layout. On the last frame the
 * original layout height is put back, and a collapse also hides the view.
 */
package com.bellano.dorvono.ui.expandablelist;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands (mode {@link #EXPAND}) a view from nothing to its full height, or collapses (mode {@link #COLLAPSE})
 * it to nothing and then hides it (GONE).
 * Subclasses may change how a step looks by overriding {@link #expand(float)} and {@link #collapse(float)}.
 */
public class ExpandCollapseAnimation extends Animation {
    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    protected final View animatedView;
    protected final int type;
    protected final int fullHeight;
    /** the height the layout params had, put back once the animation is over */
    protected final int layoutHeight;

    public ExpandCollapseAnimation(View view, int type) {
        this.animatedView = view;
        this.type = type;
        this.layoutHeight = view.getLayoutParams().height;
        // A collapse of a view that is already on screen starts from its drawn height; otherwise
        // the view is measured, since a hidden or not yet laid out view reports a height of 0.
        if (type == COLLAPSE && view.getVisibility() == View.VISIBLE && view.getHeight() > 0) {
            this.fullHeight = view.getHeight();
        } else {
            this.fullHeight = measureFullHeight(view);
        }
        // The height is zeroed before the view is made visible, so an expanding view never shows
        // at full size before the first frame.
        if (type == EXPAND) {
            view.getLayoutParams().height = 0;
        }
        view.setVisibility(View.VISIBLE);
    }

    private static int measureFullHeight(View view) {
        // When the parent has a width, the measured width is bounded AT_MOST by it, so wrapping
        // content gets the height it will have once laid out; otherwise both dimensions are
        // unbounded.
        if (view.getParent() instanceof View && ((View) view.getParent()).getWidth() > 0) {
            int parentWidth = ((View) view.getParent()).getWidth();
            view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return view.getMeasuredHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (type == EXPAND) {
            expand(interpolatedTime);
        } else {
            collapse(interpolatedTime);
        }
    }

    protected void expand(float interpolatedTime) {
        if (interpolatedTime < 1.0f) {
            // With fullHeight 200 at time 0.25 the height becomes 50.
            animatedView.getLayoutParams().height = (int) (fullHeight * interpolatedTime);
        } else {
            animatedView.getLayoutParams().height = layoutHeight;
        }
        animatedView.requestLayout();
    }

    protected void collapse(float interpolatedTime) {
        if (interpolatedTime < 1.0f) {
            // With fullHeight 200 at time 0.25 the height becomes 200 - 50 = 150.
            animatedView.getLayoutParams().height = fullHeight - (int) (fullHeight * interpolatedTime);
        } else {
            // The view is hidden before its original height is restored, so the restored size
            // never shows on screen.
            animatedView.setVisibility(View.GONE);
            animatedView.getLayoutParams().height = layoutHeight;
        }
        animatedView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that the view's bounds change on every frame.
        return true;
    }
}
