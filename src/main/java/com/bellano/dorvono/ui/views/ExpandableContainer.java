package com.bellano.dorvono.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation;
import com.bellano.dorvono.ui.views.IExpandableToggleView.OnToggleListener;

/**
 * <p>
 * A custom {@link LinearLayout} for creating an expandable container view.
 * This is a wrapper to provide an easy way to add animation to show and hide views in a {@link ViewGroup}
 * </p>
 */
public class ExpandableContainer extends LinearLayout {
    private static final int DEFAULT_ANIMATION_DURATION = 330;

    ExpandableToggleButton expandableToggleButton;
    ExpandableToggleView expandableToggleView;

    private View expandableView;
    private int animationDuration = DEFAULT_ANIMATION_DURATION;
    private Animation.AnimationListener animationListener;
    private OnToggleListener externalToggleListener, internalToggleListener;
    private boolean isExpanded;

    // constructors
    public ExpandableContainer(Context context) {
        super(context);
        initView();
    }

    public ExpandableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandableContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Instantiate a single ontoggle listener so we can track whether the view is expanded
     */
    private void initView() {
        internalToggleListener = new OnToggleListener() {
            @Override
            public void onExpand() {
                if (getExternalToggleListener() != null) {
                    getExternalToggleListener().onExpand();
                }
                // mode 0: expand
                animateView(expandableView, 0, getAnimationListener());
            }

            @Override
            public void onCollapse() {
                if (getExternalToggleListener() != null) {
                    getExternalToggleListener().onCollapse();
                }
                // mode 1: collapse
                animateView(expandableView, 1, getAnimationListener());
            }

            @Override
            public void onToggle() {
                if (getExternalToggleListener() != null) {
                    getExternalToggleListener().onToggle();
                }
                ExpandableContainer.this.toggle();
            }
        };

    }

    /**
     * Set the expandable toggle view for this container.
     *
     * @param viewId
     */
    public void setExpandableToggleButton(@IdRes int viewId) {
        setExpandableToggleButton((ExpandableToggleButton) findViewById(viewId));
    }

    /**
     * Set the expandable toggle view for this container.
     *
     * @param expandableToggleButton
     */
    public void setExpandableToggleButton(ExpandableToggleButton expandableToggleButton) {
        if (expandableToggleButton != null) {
            this.expandableToggleButton = expandableToggleButton;
            this.expandableToggleButton.setOnToggleListener(internalToggleListener);
        }
    }

    /**
     * Set the expandable toggle view for this container.
     *
     * @param expandableToggleView
     */
    public void setExpandableToggleView(ExpandableToggleView expandableToggleView) {
        if (expandableToggleView != null) {
            expandableToggleView.setOnToggleListener(internalToggleListener);
        }
    }

    /**
     * getter for the expandable toggle button
     * @return
     */
    public View getExpandableToggleButton() {
        return expandableToggleButton;
    }

    /**
     * Set the expandable view for this container.
     *
     * @param viewId
     * @param <T>
     */
    public <T extends View> void setExpandableView(@IdRes int viewId) {
        setExpandableView(findViewById(viewId));
    }

    /**
     * Initialize the expandable view with a bottom margin equal to the height of the view.
     *
     * @param expandableView
     */
    private void initExpandableView(final View expandableView) {
        expandableView.post(new Runnable() {
            @Override
            public void run() {
                // only set the margins after the view has been laid out
                LinearLayout.LayoutParams layoutParams = (LayoutParams) (expandableView).getLayoutParams();
                int initialBottomMargin = -(expandableView.getHeight());
                layoutParams.bottomMargin = initialBottomMargin;
                expandableView.setLayoutParams(layoutParams);
                reset();
            }
        });
    }

    /**
     * Set the expandable view for this container.
     *
     * @param expandableView
     * @param <T>
     */
    public <T extends View> void setExpandableView(T expandableView) {
        this.expandableView = expandableView;

        // only set the margins after the view has been laid out
        initExpandableView(expandableView);
    }

    /**
     * Get the expandable view for this container.
     *
     * @param <T> The {@link View} to get.
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getExpandableView() {
        return (T) expandableView;
    }

    /**
     * Add a new view to the expandable view.
     *
     * @param expandableView
     */
    public void addExpandableView(View expandableView) {
        if (getExpandableView() instanceof ViewGroup) {
            ((ViewGroup) (getExpandableView())).addView(expandableView);
        }
    }

    /**
     * This method animates the expandable view based on {@link com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation}
     * You can change the animation by calling {@link #setAnimationDuration(int)},{@link #setAnimationListener(Animation.AnimationListener)}
     * You can extend the {@link com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation} and override the expand and collapse
     * methods.
     *
     * @param animatingView the view to animate
     * @param mode          the mode: 0 to expand, 1 to collapse
     */
    private void animateView(View animatingView, int mode) {
        Animation animation = new ExpandCollapseAnimation(animatingView, mode);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        animatingView.startAnimation(animation);
    }

    /**
     * This method animates the expandable view based on {@link com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation}
     * You can extend the {@link com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation} and override the expand and collapse
     * methods.
     *
     * @param animatingView     the view to animate
     * @param mode              the mode: 0 to expand, 1 to collapse
     * @param animationListener
     * @see Animation.AnimationListener
     */
    private void animateView(View animatingView, int mode, Animation.AnimationListener animationListener) {
        Animation animation = new ExpandCollapseAnimation(animatingView, mode);
        animation.setDuration(getAnimationDuration());
        animation.setAnimationListener(animationListener);
        animatingView.startAnimation(animation);
    }

    /**
     * Set this expandabel view to only toggled on click of the entire Container.
     *
     * @param canToggleOnItemClick
     */
    public void setSelfToggle(boolean canToggleOnItemClick) {
        if (canToggleOnItemClick) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    /**
     * This method Toggles the expandable view
     */
    public void toggle() {
        isExpanded = !isExpanded;
        if (expandableToggleButton != null) {
            expandableToggleButton.updateToggleView(isExpanded);
        }

        if (internalToggleListener != null) {
            if (isExpanded) {
                internalToggleListener.onExpand();
            } else {
                internalToggleListener.onCollapse();
            }
        }
    }

    public void collapse() {
        if (isExpanded) {
            toggle();
        }
    }

    public void expand() {
        if (!isExpanded) {
            toggle();
        }
    }

    /**
     * Force collapse this expandable view
     */
    public void forceCollapse() {
        initExpandableView(getExpandableView());
        reset();
    }

    /**
     * Reset expandable view back to it's original place
     */
    public void reset() {
        isExpanded = false;
        if (expandableToggleButton != null) {
            expandableToggleButton.updateToggleView(isExpanded);
        }
    }

    public OnToggleListener getExternalToggleListener() {
        return externalToggleListener;
    }

    public void setToggleListener(OnToggleListener externalToggleListener) {
        this.externalToggleListener = externalToggleListener;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public Animation.AnimationListener getAnimationListener() {
        return animationListener;
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
