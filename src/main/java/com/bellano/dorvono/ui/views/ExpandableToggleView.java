/*
 * A LinearLayout that turns clicks into toggle callbacks: each click listener set on it is wrapped
 * so toggle() runs first, and toggle() forwards to the OnToggleListener given through
 * setOnToggleListener. Subclasses override updateToggleView to redraw after a toggle.
 */
package com.bellano.dorvono.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableToggleView extends LinearLayout implements IExpandableToggleView{

    private OnToggleListener toggleListener;

    public ExpandableToggleView(Context context) {
        super(context);
    }

    public ExpandableToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ExpandableToggleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Does nothing until a listener is set, and calls only onToggle, not onExpand or onCollapse.
     */
    public void toggle() {
        if (toggleListener != null) {
            toggleListener.onToggle();
        }
    }

    @Override public void updateToggleView(boolean expanded) {
        // override to update views after toggle occurs
    }

    /**
     * Final so every click runs toggle() before the caller's listener; a null listener still
     * installs the wrapper.
     */
    @Override public final void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                toggle();
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }

    public void setOnToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
        // Installs the wrapping click handler with no extra listener, replacing any click listener
        // set earlier.
        setOnClickListener(null);
    }
}
